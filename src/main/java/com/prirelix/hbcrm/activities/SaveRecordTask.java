/*
 * Sends the record filled in on AddRecordActivity to the server in the background, through
 * ProgressTask, with the activity's content view passed as the status view. Visit records go
 * through addVisitRecord; communication records go through addCommunicationRecord with the chosen
 * customer's party id. On success it shows a toast, sets the application's sync-pending flag and
 * closes the activity. On failure it only shows a toast, so the form stays open for another try.
 */
package com.prirelix.hbcrm.activities;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

import com.prirelix.hbcrm.R;
import com.prirelix.hbcrm.common.ProgressTask;
import com.prirelix.hbcrm.common.ServerRequest;

import java.util.HashMap;

class SaveRecordTask extends ProgressTask {
    SaveRecordTask(SaveRecordClickListener listener, Activity activity, View statusView) {
        super(activity, statusView);
        this.clickListener = listener;
    }

    protected HashMap<String, Object> saveRecord(String... params) {
        // The current party id comes from the HBApplication party role.
        String partyId = ((HBApplication) clickListener.activity.getApplication()).getPartyRole().getPartyId();
        String meetPeople = clickListener.activity.meetPeopleInput.getText().toString();
        // The time is read from the recordTimeText view, not from the recordTime field the click
        // listener parsed.
        String recordTime = clickListener.activity.recordTimeText.getText().toString();
        HashMap<String, Object> resultMap;
        if (clickListener.activity.isVisitRecord) {
            resultMap = ServerRequest.addVisitRecord(partyId, meetPeople, recordTime,
                clickListener.activity.discussContentsInput.getText().toString().trim(),
                true, clickListener.activity);
        } else {
            String discussContents = clickListener.activity.comContentsInput.getText().toString().trim();
            String comEffects = clickListener.activity.effectInput.getText().toString().trim();
            String workPlan = clickListener.activity.workPlanInput.getText().toString().trim();
            resultMap = ServerRequest.addCommunicationRecord(partyId, clickListener.activity.customerOutline
                .getPartyId(), recordTime, discussContents, comEffects, workPlan, false, clickListener.activity);
        }

        return resultMap;
    }

    @Override
    public void onSuccess(HashMap<String, Object> result) {
        Toast.makeText(clickListener.activity, R.string.msg_add_record_success, Toast.LENGTH_LONG).show();
        clickListener.activity.app.setSyncPending(true);
        clickListener.activity.finish();
    }

    @Override
    public void onFailure(HashMap<String, Object> result) {
        Toast.makeText(clickListener.activity, R.string.msg_add_record_failed, Toast.LENGTH_LONG).show();
    }

    @Override
    protected Object doInBackground(Object... params) {
        // The params array is passed through, but saveRecord does not read it.
        return saveRecord((String[]) params);
    }

    final SaveRecordClickListener clickListener;
}
