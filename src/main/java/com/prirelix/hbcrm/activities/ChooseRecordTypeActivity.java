/*
 * Lists the record types through a RecordTypeAdapter and hands item clicks to a
 * RecordTypeItemClickListener built on this activity. The back button closes the screen through
 * its own listener.
 */
package com.prirelix.hbcrm.activities;

import android.app.ActionBar;
import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.prirelix.hbcrm.R;

/**
 * 选择记录类型
 * 
 * @file ChooseRecordTypeActivity.java
 * @package com.prirelix.hbcrm.activities
 */
public class ChooseRecordTypeActivity extends Activity {

    private ListView typeList ;
    
    RecordTypeAdapter typeAdapter;
    
    boolean isVisitMode;
    
    private void setupActionBar() {
        ActionBar actionBar = getActionBar();
        actionBar.setCustomView(R.layout.action_bar_standard);
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);

        ImageView backButton = (ImageView) actionBar.getCustomView()
                .findViewById(R.id.btn_back);


        TextView titleText = (TextView) actionBar.getCustomView()
                .findViewById(R.id.tv_customize_title);
        titleText.setText(R.string.record_type);


        backButton.setOnClickListener(new ChooseRecordTypeBackListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_record_type);
        setupActionBar();
        typeList  = (ListView) findViewById(R.id.lv_record_type);
        // Current type read from keyBundleData, defaulting to true when absent. These are the same
        // key and default that AddRecordActivity uses to read the result of request 8.
        isVisitMode = getIntent().getBooleanExtra("keyBundleData", true);
        typeAdapter = new RecordTypeAdapter(this);
        typeList.setAdapter(typeAdapter);
        typeList.setOnItemClickListener(new RecordTypeItemClickListener(this));
    }

}
