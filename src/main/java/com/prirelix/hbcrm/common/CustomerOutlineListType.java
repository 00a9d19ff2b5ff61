/*
 * Gson TypeToken for reading a JSON array into an ArrayList of CustomerOutline.
 */
package com.prirelix.hbcrm.common;

import com.google.gson.reflect.TypeToken;
import com.prirelix.hbcrm.model.CustomerOutline;

import java.util.ArrayList;

class CustomerOutlineListType extends
        TypeToken<ArrayList<CustomerOutline>> {
}
