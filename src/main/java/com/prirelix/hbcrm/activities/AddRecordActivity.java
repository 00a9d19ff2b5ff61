/*
 * Collects a new record that is either a visit or a communication. The type comes first from the
 * keyBundleTab extra and later from a type picker. updateTypeVisibility switches which row groups
 * are shown for that type. onActivityResult fills in the type, time and customer from picker
 * screens, each returned under keyBundleData. Saving and closing are handled by separate listener
 * objects that are built on this activity.
 */
package com.prirelix.hbcrm.activities;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.prirelix.hbcrm.R;
import com.prirelix.hbcrm.model.CustomerOutline;

/**
 * 添加拜访记录
 * 
 * @file AddRecordActivity.java
 * @package com.prirelix.hbcrm.activities
 */
public class AddRecordActivity extends Activity {

    private ViewGroup rlRecordType;
    private ViewGroup rlGroupOne;
    private ViewGroup rlGroupTwo;
    private ViewGroup rlGroupThree;
    private ViewGroup rlGroupFour;
    private ViewGroup rlGroupFive;
    private ViewGroup rlGroupSix;
    private ViewGroup rlGroupSeven;

    private TextView recordTypeText;
    TextView recordTimeText;
    TextView customerText;
    EditText meetPeopleInput;
    EditText discussContentsInput;
    EditText comContentsInput;
    EditText effectInput;
    EditText workPlanInput;

    protected View contentView;

    /**
     * Text of the chosen time. It stays empty until request 16 returns a value, and bindViews
     * shows it.
     */
    String recordTime = "";
    private String customerName = "";
    
    /**
     * True for a visit record and false for a communication record; updateTypeVisibility reads it.
     */
    boolean isVisitRecord;
    
    /**
     * Customer picked through request 7; null until then.
     */
    CustomerOutline customerOutline;

    HBApplication app;

    /**
     * 初始化 Actionbar
     */
    private void setupActionBar() {
        ActionBar actionBar = getActionBar();
        actionBar.setCustomView(R.layout.action_bar_standard);
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);

        ImageView backButton = (ImageView) actionBar.getCustomView()
                .findViewById(R.id.btn_back);
        backButton.setVisibility(View.VISIBLE);

        TextView titleText = (TextView) actionBar.getCustomView()
                .findViewById(R.id.tv_customize_title);
        titleText.setText(R.string.record_add_record);

        TextView rightActionText = (TextView) actionBar.getCustomView()
                .findViewById(R.id.tv_right);
        rightActionText.setText(R.string.done);
        rightActionText.setVisibility(View.VISIBLE);

        backButton.setOnClickListener(new CloseRecordClickListener(this));
        rightActionText.setOnClickListener(new SaveRecordClickListener(this));
    }

    private void bindViews() {
        app = (HBApplication) getApplication();

        // bind views with variables
        rlRecordType = (ViewGroup) findViewById(R.id.rl_record_type);
        rlGroupOne = (ViewGroup) findViewById(R.id.rl_1);
        rlGroupTwo = (ViewGroup) findViewById(R.id.rl_2);
        rlGroupThree = (ViewGroup) findViewById(R.id.rl_3);
        rlGroupFour = (ViewGroup) findViewById(R.id.rl_4);
        rlGroupFive = (ViewGroup) findViewById(R.id.rl_5);
        rlGroupSix = (ViewGroup) findViewById(R.id.rl_6);
        rlGroupSeven = (ViewGroup) findViewById(R.id.rl_7);
        
        recordTypeText = (TextView) findViewById(R.id.tv_record_type);
        recordTimeText = (TextView) findViewById(R.id.tv_record_time);
        meetPeopleInput = (EditText) findViewById(R.id.et_meet_people);
        customerText= (TextView) findViewById(R.id.tv_customer);
        discussContentsInput = (EditText) findViewById(R.id.et_discuss_contents);
        comContentsInput = (EditText) findViewById(R.id.et_com_contents);
        effectInput = (EditText) findViewById(R.id.et_effect);
        workPlanInput = (EditText) findViewById(R.id.et_work_plan);

        // set views' content
        recordTimeText.setText(recordTime);
        customerText.setText(customerName);

        // bind listeners
        rlRecordType.setOnClickListener(new ChooseRecordTypeClickListener(this));
        rlGroupOne.setOnClickListener(new RecordTimeClickListener(this));
        // rlGroupThree carries the customer picker and is shown only for communication records, so
        // a visit record offers no customer choice here.
        rlGroupThree.setOnClickListener(new ChooseCustomerClickListener(this));
        
        // Called last because it needs recordTypeText and the group views already found.
        updateTypeVisibility();
    }

    /**
     * Visit records show groups two and four; communication records show groups three, five, six
     * and seven. Group one and the type row are left as laid out.
     */
    private void updateTypeVisibility() {
        recordTypeText.setText(isVisitRecord ? R.string.record_visit : R.string.record_communication);
        if (isVisitRecord) {
            rlGroupTwo.setVisibility(View.VISIBLE);
            rlGroupThree.setVisibility(View.GONE);
            rlGroupFour.setVisibility(View.VISIBLE);
            rlGroupFive.setVisibility(View.GONE);
            rlGroupSix.setVisibility(View.GONE);
            rlGroupSeven.setVisibility(View.GONE);
        } else {
            rlGroupTwo.setVisibility(View.GONE);
            rlGroupThree.setVisibility(View.VISIBLE);
            rlGroupFour.setVisibility(View.GONE);
            rlGroupFive.setVisibility(View.VISIBLE);
            rlGroupSix.setVisibility(View.VISIBLE);
            rlGroupSeven.setVisibility(View.VISIBLE);
        }
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker returns without changing anything.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
        case 8:
            // Request 8 returns the chosen type; a missing extra defaults to a visit record.
            isVisitRecord = data.getBooleanExtra("keyBundleData", true);
            updateTypeVisibility();
            break;
        case 16:
            // Request 16 returns the time as a string, which is stored and shown as it is.
            recordTime = data.getStringExtra("keyBundleData");
            recordTimeText.setText(recordTime);
            break;
        case 7:
            // Request 7 returns a serialized CustomerOutline, and only its group name is shown.
            customerOutline =  (CustomerOutline) data.getSerializableExtra("keyBundleData");
            customerText.setText(customerOutline.getGroupName());
            break;
        }

    }

    @SuppressLint("InflateParams")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        contentView = getLayoutInflater().inflate(R.layout.activity_add_record,
                null);
        setContentView(contentView);

        // Only the exact value tabRecordVisit selects a visit record; a missing or different value
        // gives a communication record. The flag is set before bindViews because its
        // updateTypeVisibility call reads it.
        if ("tabRecordVisit".equals(getIntent().getStringExtra("keyBundleTab"))) {
            isVisitRecord = true;
        } else {
            isVisitRecord = false;
        }
        
        setupActionBar();
        bindViews();
    }
}
