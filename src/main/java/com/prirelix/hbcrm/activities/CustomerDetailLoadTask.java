/*
 * Background task that loads one customer's details and paints the customer screen's header from
 * them. onPreExecute disables the activity's edit control. doInBackground calls
 * ServerRequest.getCustomerInfo with the id taken from the intent. onSuccess stores the
 * CustomerInfo on the activity, sets the title, the brand subtitle and the rank badge, and
 * forwards the info to infoFragmentHolder. handleResult turns the edit control back on. The
 * ProgressTask base receives a separate activity and progress view.
 */
package com.prirelix.hbcrm.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;

import com.prirelix.hbcrm.R;
import com.prirelix.hbcrm.common.LogUtil;
import com.prirelix.hbcrm.common.ProgressTask;
import com.prirelix.hbcrm.common.ServerRequest;
import com.prirelix.hbcrm.model.CustomerInfo;

import java.util.HashMap;

/**
 * Loads one customer by the id in the launching intent's "keyBundleData" extra and fills the
 * header and the info fragment.
 */
class CustomerDetailLoadTask extends ProgressTask {
    /**
     * The customer screen whose fields this task fills. It is kept apart from the activity handed
     * to the ProgressTask base.
     */
    final CustomerInfoActivity customerActivity;

    CustomerDetailLoadTask(CustomerInfoActivity customerActivity, Activity activity, View progressView) {
        super(activity, progressView);
        this.customerActivity = customerActivity;
    }

    /**
     * Task params are ignored; the id always comes from the intent.
     */
    protected HashMap<String, Object> queryCustomer(String... params) {
        return ServerRequest.getCustomerInfo(
                customerActivity.getIntent().getStringExtra("keyBundleData"),
                customerActivity);
    }

    @Override
    protected void handleResult(HashMap<String, Object> map) {
        super.handleResult(map);
        // Turns the edit control back on after onPreExecute disabled it.
        customerActivity.editText.setEnabled(true);
    }

    @Override
    public void onSuccess(HashMap<String, Object> map) {
        // Expects a CustomerInfo under "keyValue"; everything below reads from it.
        customerActivity.customerInfo = (CustomerInfo) map.get("keyValue");
        // The group name goes into the two-line header first. The else branch below hides that
        // header again and shows the name centrally instead.
        customerActivity.titleText.setText(customerActivity.customerInfo.getGroupName());
        String brand = customerActivity.customerInfo.getPartyClassificationGroupId();
        // Logged with an empty tag.
        LogUtil.logDebug("", "brand:" + brand);

        // A known brand code picks the label, colour and rank badge; comparing against the literal
        // sends a null brand to the else branch.
        if ("GOLD_MEDAL".equals(brand)) {
            customerActivity.subTitleText.setText(R.string.vip_gold);
            customerActivity.subTitleText.setTextColor(customerActivity.getResources().getColor(R.color.vip_gold_text_color));
            // The rank badge is made visible only in the three known-brand branches.
            customerActivity.rankImage.setVisibility(View.VISIBLE);
            customerActivity.rankImage.setImageResource(R.drawable.customer_me_gold);
        } else if ("SILVER_BRAND".equals(brand)) {
            customerActivity.subTitleText.setText(R.string.vip_silver);
            customerActivity.subTitleText.setTextColor(customerActivity.getResources().getColor(R.color.vip_silver_text_color));
            customerActivity.rankImage.setVisibility(View.VISIBLE);
            customerActivity.rankImage.setImageResource(R.drawable.customer_me_silver);
        } else if ("BRONZE_BRAND".equals(brand)) {
            customerActivity.subTitleText.setText(R.string.vip_bronze);
            customerActivity.subTitleText.setTextColor(customerActivity.getResources().getColor(R.color.vip_bronze_text_color));
            customerActivity.rankImage.setVisibility(View.VISIBLE);
            customerActivity.rankImage.setImageResource(R.drawable.customer_me_bronze);
        } else {
            // For an unknown or missing brand, the two-line header is hidden and the group name
            // moves to the central title; rankImage is left as it was.
            customerActivity.subTitleText.setVisibility(View.INVISIBLE);
            customerActivity.titleText.setVisibility(View.INVISIBLE);
            customerActivity.centralTitleText.setText(customerActivity.customerInfo.getGroupName());
        }

        // Runs for every brand, unknown ones included, after the header is set. The same
        // CustomerInfo instance is handed on through onCustomerInfo so the info fragment can
        // rebind its fields.
        customerActivity.infoFragmentHolder.onCustomerInfo(customerActivity.customerInfo);
    }

    @Override
    protected Object doInBackground(Object... params) {
        // The cast holds only when execute receives a String[] array.
        return queryCustomer((String[]) params);
    }

    @SuppressLint("InflateParams")
    @Override
    protected void onPreExecute() {
        // The base setup runs first, and the edit control is disabled after it.
        super.onPreExecute();
        // Keeps the edit button from being used before customerInfo is set by onSuccess.
        customerActivity.editText.setEnabled(false);
    }
}
