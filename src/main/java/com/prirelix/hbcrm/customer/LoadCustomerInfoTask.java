/*
 * Loads the signed-in party's customer record in the background, stores it on CustomerMeFragment
 * and shows its group name and VIP rank. The rank comes from the party classification group id:
 * three known ids each select their own text, colour and icon, and any other value shows the group
 * name in a central text view instead.
 */
package com.prirelix.hbcrm.customer;

import android.app.Activity;
import android.view.View;

import com.prirelix.hbcrm.R;
import com.prirelix.hbcrm.common.LogUtil;
import com.prirelix.hbcrm.common.ProgressTask;
import com.prirelix.hbcrm.common.ServerRequest;
import com.prirelix.hbcrm.model.CustomerInfo;

import java.util.HashMap;

class LoadCustomerInfoTask extends ProgressTask {
	protected HashMap<String, Object> queryCustomerInfo(String... params) {
		// The party id comes from the application's current party role, which must be set before
		// this task runs.
		return ServerRequest.getCustomerInfo(owner.application.getPartyRole()
				.getPartyId(), activity);
	}

	@Override
	public void onSuccess(HashMap<String, Object> data) {
		owner.customer = (CustomerInfo) data.get("keyValue");

		owner.customerNameText.setText(owner.customer.getGroupName());

		// The constants are compared with equals called on the literal, so a null brand falls
		// through to the last branch instead of throwing.
		String brand = owner.customer.getPartyClassificationGroupId();
		LogUtil.logDebug("", "brand:" + brand);
		if ("GOLD_MEDAL".equals(brand)) {
			owner.vipRankText.setText(R.string.vip_gold);
			owner.vipRankText.setTextColor(owner.getResources().getColor(
					R.color.vip_gold_text_color));
			owner.vipRankIcon.setVisibility(View.VISIBLE);
			owner.vipRankIcon.setImageResource(R.drawable.customer_me_gold);
		} else if ("SILVER_BRAND".equals(brand)) {
			owner.vipRankText.setText(R.string.vip_silver);
			owner.vipRankText.setTextColor(owner.getResources().getColor(
					R.color.vip_silver_text_color));
			owner.vipRankIcon.setVisibility(View.VISIBLE);
			owner.vipRankIcon.setImageResource(R.drawable.customer_me_silver);
		} else if ("BRONZE_BRAND".equals(brand)) {
			owner.vipRankText.setText(R.string.vip_bronze);
			owner.vipRankText.setTextColor(owner.getResources().getColor(
					R.color.vip_bronze_text_color));
			owner.vipRankIcon.setVisibility(View.VISIBLE);
			owner.vipRankIcon.setImageResource(R.drawable.customer_me_bronze);
		} else {
			// For an unknown rank both the rank text and the name text are hidden, and the group
			// name moves to rankCentralText instead, so it still appears once.
			owner.vipRankText.setVisibility(View.INVISIBLE);
			owner.customerNameText.setVisibility(View.INVISIBLE);
			owner.rankCentralText.setText(owner.customer.getGroupName());
		}
	}

	@Override
	protected Object doInBackground(Object... params) {
		return queryCustomerInfo((String[]) params);
	}

    final CustomerMeFragment owner;

    LoadCustomerInfoTask(CustomerMeFragment owner, Activity activity, View view) {
        super(activity, view);
        this.owner = owner;
    }
}
