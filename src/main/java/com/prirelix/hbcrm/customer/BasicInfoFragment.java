/*
 * Fragment that shows a customer's basic profile. When its view is created it registers itself
 * with the host CustomerInfoActivity through setInfoFragment, takes whatever CustomerInfo the
 * activity already holds and binds it. Later deliveries arrive through onCustomerInfo, which
 * replaces the stored info and binds again. Binding writes eleven getters into fixed TextViews of
 * the inflated layout.
 */
package com.prirelix.hbcrm.customer;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prirelix.hbcrm.R;
import com.prirelix.hbcrm.activities.CustomerInfoActivity;
import com.prirelix.hbcrm.activities.CustomerInfoCallback;
import com.prirelix.hbcrm.model.CustomerInfo;

/**
 * Shows the account, company and contact fields of the customer held by the host activity, and
 * binds them again whenever a new customer info arrives through the callback.
 */
public class BasicInfoFragment extends Fragment implements CustomerInfoCallback {

	/**
	 * Set in onCreateView. setText looks views up in it, so bindBasicInfo may only run after
	 * onCreateView has set it.
	 */
	private View contentView;

	private CustomerInfo customerInfo;

	/**
	 * Looks the view up by id on every call instead of caching it.
	 */
	private void setText(int id, String text) {
		((TextView) contentView.findViewById(id)).setText(text);
	}

	private void bindBasicInfo() {
		// Fields stay blank until a customer info exists.
		if (customerInfo != null) {
			setText(R.id.tv_account, customerInfo.getUserLoginId());
			setText(R.id.tv_company_name, customerInfo.getGroupName());
			setText(R.id.tv_address, customerInfo.getContactAddr());
			setText(R.id.tv_contact_person, customerInfo.getContactPersonName());
			setText(R.id.tv_contact_number, customerInfo.getContactPhone());
			setText(R.id.tv_fax, customerInfo.getFax());
			setText(R.id.tv_mobile, customerInfo.getMobile());
			setText(R.id.tv_mail, customerInfo.getEmail());
			setText(R.id.tv_qq, customerInfo.getQQ());
			setText(R.id.tv_enterprise_type, customerInfo.getEnterpriseType());
			setText(R.id.tv_main_field, customerInfo.getMainBusiness());
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		contentView = LayoutInflater.from(getActivity()).inflate(
				R.layout.fragment_customer_info_basic, null);
		// The host activity must be a CustomerInfoActivity, or this cast throws.
		CustomerInfoActivity activity = (CustomerInfoActivity) getActivity();
		activity.setInfoFragment(this);
		// Covers data that arrived before this fragment existed. The activity's current info,
		// possibly null, is bound at once.
		customerInfo = activity.getCustomerInfo();
		bindBasicInfo();
		return contentView;
	}

	@Override
	public void onCustomerInfo(CustomerInfo customerInfo) {
		// Stored even when null. In that case bindBasicInfo binds nothing, so the texts shown
		// earlier stay in place.
		this.customerInfo = customerInfo;
		bindBasicInfo();
	}

}
