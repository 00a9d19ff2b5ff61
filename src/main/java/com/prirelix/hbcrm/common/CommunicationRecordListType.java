/*
 * Gson TypeToken for reading a JSON array into an ArrayList of CommunicationRecord.
 */
package com.prirelix.hbcrm.common;

import com.google.gson.reflect.TypeToken;
import com.prirelix.hbcrm.model.CommunicationRecord;

import java.util.ArrayList;

class CommunicationRecordListType extends TypeToken<ArrayList<CommunicationRecord>> {
}
