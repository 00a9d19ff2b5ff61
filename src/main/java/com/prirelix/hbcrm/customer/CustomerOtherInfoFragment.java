/*
 * Shows a customer's bank name, bank account, tax code and interested fields on the customer info
 * screen. When its view is created, it reads whatever info the host activity already holds and
 * registers itself with the activity. The activity can then push later info through
 * onCustomerInfo, which rebinds the same fields.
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

public class CustomerOtherInfoFragment extends Fragment implements
		CustomerInfoCallback {

	private View contentView;

	private void bindBankInfo() {
		// Info may not have arrived when the view is created. In that case the fields keep their
		// layout values until onCustomerInfo delivers it.
		if (customerInfo != null) {
			((TextView) contentView.findViewById(R.id.tv_bank))
					.setText(customerInfo.getBankName());
			((TextView) contentView.findViewById(R.id.tv_bank_account))
					.setText(customerInfo.getBankAccount());
			((TextView) contentView.findViewById(R.id.tv_tax_reg_num))
					.setText(customerInfo.getTaxCode());
			((TextView) contentView.findViewById(R.id.tv_interested_fields))
					.setText(customerInfo.getDesireFeatureDescription());
		}
	}

	private CustomerInfo customerInfo;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		contentView = LayoutInflater.from(getActivity()).inflate(
				R.layout.fragment_customer_info_other, null);
		customerInfo = ((CustomerInfoActivity) getActivity()).getCustomerInfo();
		((CustomerInfoActivity) getActivity()).setInfoFragment(this);
		bindBankInfo();
		return contentView;
	}

	@Override
	public void onCustomerInfo(CustomerInfo customerInfo) {
		this.customerInfo = customerInfo;
		bindBankInfo();
	}

}
