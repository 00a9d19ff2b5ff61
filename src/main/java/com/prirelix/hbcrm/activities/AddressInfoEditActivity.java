/*
 * Shows the address entries passed in the keyBundleData extra and lets the user edit and save
 * them. bindViews gives the entries to an AddressInfoAdapter on the ListView. It passes that same
 * adapter to the done button's SaveAddressClickListener, so saving works from the adapter that
 * holds the edits.
 */
package com.prirelix.hbcrm.activities;

import android.app.ActionBar;
import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.prirelix.hbcrm.R;
import com.prirelix.hbcrm.common.LogUtil;

import java.util.ArrayList;

/**
 * 修改收货信息
 * 
 * @file AddressInfoEditActivity.java
 * @package com.prirelix.hbcrm.activities
 */
public class AddressInfoEditActivity extends Activity {

    private static final String TAG = AddressInfoEditActivity.class.getSimpleName();

    TextView firstRowInput;
    TextView secondRowInput;
    TextView thirdRowInput;
    private Button doneButton;
    private ListView infoList;

    /**
     * Read from keyBundleEditType, defaulting to 1 when the extra is absent.
     */
    int editType;

    /**
     * Row validity flags, each starting as true.
     */
    protected boolean firstRowValid = true;

    boolean secondRowValid = true;
    boolean thirdRowValid = true;

    /**
     * 设置Actionbar
     */
    private void setupActionBar() {
        ActionBar actionBar = getActionBar();
        actionBar.setCustomView(R.layout.action_bar_standard);
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);

        ImageView backBtn = (ImageView) actionBar.getCustomView()
                .findViewById(R.id.btn_back);
        TextView titleText = (TextView) actionBar.getCustomView().findViewById(
                R.id.tv_customize_title);
        titleText.setText(R.string.customer_tab_customize);

        backBtn.setOnClickListener(new CancelAddressClickListener(this));
    }

    private void bindViews() {
        // The list arrives as a raw serialized ArrayList and is logged through toString before
        // use, so the extra must be present.
        ArrayList addressList = (ArrayList) getIntent()
                .getSerializableExtra("keyBundleData");
        LogUtil.logInfo(TAG, "list: " + addressList.toString());
        
        editType = getIntent().getIntExtra("keyBundleEditType", 1);
        
        infoList = (ListView) findViewById(R.id.lv_info);
        
        AddressInfoAdapter addressAdapter = new AddressInfoAdapter(this, addressList);
        
        infoList.setAdapter(addressAdapter);

        doneButton = (Button) findViewById(R.id.btn_done);
        
        doneButton.setOnClickListener(new SaveAddressClickListener(this, addressAdapter));
    }

    @Override
    protected void onCreate(Bundle savedInstanceBundle) {
        super.onCreate(savedInstanceBundle);
        // The layout must be set before bindViews, which looks up views inside it.
        setContentView(R.layout.activity_address_edit);
        setupActionBar();
        bindViews();
    }
}
