/*
 * Lists earlier feedback entries, taken as a serialized list from the launching intent's
 * keyBundleData extra and shown through FeedbackHistoryAdapter, under an action bar with a back
 * button.
 */
package com.prirelix.hbcrm.activities;

import android.app.ActionBar;
import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.prirelix.hbcrm.R;

import java.util.ArrayList;

public class FeedbackHistoryActivity extends Activity {
    private ListView historyList;

    private void setupActionBar() {
        ActionBar bar = getActionBar();
        bar.setCustomView(R.layout.action_bar_standard);
        bar.setDisplayShowTitleEnabled(false);
        bar.setDisplayShowHomeEnabled(false);
        bar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        ImageView back = (ImageView) bar.getCustomView().findViewById(R.id.btn_back);
        TextView title = (TextView) bar.getCustomView().findViewById(R.id.tv_customize_title);
        title.setText(R.string.feedback_history);
        back.setOnClickListener(new FeedbackHistoryBackListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback_history);
        historyList = (ListView) findViewById(R.id.lv_history);
        setupActionBar();
        // The raw list from the intent goes straight to the adapter; it is null when the extra is
        // missing.
        ArrayList feedbackList = (ArrayList) getIntent().getSerializableExtra("keyBundleData");

        FeedbackHistoryAdapter adapter = new FeedbackHistoryAdapter(this, feedbackList);
        historyList.setAdapter(adapter);
    }
}
