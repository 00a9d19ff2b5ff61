/*
 * Validates the sample request on the details screen, then builds a SampleOrder from the user's
 * role, the customer record, the product and the remark. It hands the order to submitSample.
 * Checks run in a fixed order, and the first failure shows its hint and stops.
 */
package com.prirelix.hbcrm.activities;

import android.view.View;
import android.view.View.OnClickListener;

import com.prirelix.hbcrm.R;
import com.prirelix.hbcrm.model.SampleOrder;
import com.prirelix.hbcrm.common.StringUtils;
import com.prirelix.hbcrm.common.UiUtils;

class SampleSubmitClickListener implements OnClickListener {
	final SampleDetailsActivity activity;

	SampleSubmitClickListener(SampleDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// A zero minimum weight or a zero quantity fails first, before the customer record is
		// checked.
		if (activity.minAmount == 0 || activity.amount == 0) {
			UiUtils.showToast(activity, R.string.msg_weight_quantity_empty);
		} else if (activity.customerInfo == null) {
			// customerInfo must have been loaded, since the order copies the name, address,
			// receiver and phone from it.
			UiUtils.showToast(activity, R.string.msg_get_basic_info_failed);
		} else if (StringUtils.getByteLength(activity.remarkInput
				.getText().toString()) > 255) {
			// The limit counts bytes, not characters, as measured by StringUtils.getByteLength.
			// The text is checked untrimmed, but the order stores the trimmed remark.
			UiUtils.showToast(activity, R.string.msg_info_too_long);
		} else {
			HBApplication app = (HBApplication) activity
					.getApplication();
			// Minimum weight and quantity go into the order as decimal strings.
			activity.sampleOrder = new SampleOrder(app
					.getPartyRole().getPartyId(), app.getLoginName(), app
					.getPartyRole().getRoleTypeId(),
					activity.customerInfo.getCustomerName(),
					activity.customerInfo.getAddress(),
					activity.customerInfo.getAskForName(),
					activity.customerInfo.getPhoneContactNumber(),
					activity.remarkInput.getText().toString()
							.trim(), activity.product.getProductId(),
					activity.product.getAgreementId(),
					activity.product.getSalesId(), String
							.valueOf(activity.minAmount), String
							.valueOf(activity.amount));
			// The order is stored on the activity first, so submitSample can read it.
			activity.submitSample();
		}
	}
}
