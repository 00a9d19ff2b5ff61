/*
 * Handles the submit click on the add or edit customer form. It marks required fields that are
 * blank as invalid in the activity's flags, then submits only if every validity flag on the
 * activity is true, and otherwise shows a toast. The listener only ever sets flags to false; flags
 * it does not touch keep whatever value the activity already holds.
 */
package com.prirelix.hbcrm.activities;

import android.view.View;

import com.prirelix.hbcrm.R;
import com.prirelix.hbcrm.common.UiUtils;

class AddCustomerClickListener implements android.view.View.OnClickListener {

	AddCustomerClickListener(final AddCustomerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		
		// Focus is cleared before the flags are read, so focus-change handling on the field being
		// edited runs first. With no field focused there is nothing to clear.
		if (activity.getCurrentFocus() != null) {
			activity.getCurrentFocus().clearFocus();
		}
		
    	// The else-if chain stops at the first blank field in this order, so at most one of these
    	// flags is cleared per click. Whitespace-only input counts as blank because of trim.
    	if("".equals(activity.companyNameInput.getText().toString().trim())){
    		activity.companyNameValid = false;
    	}else if("".equals(activity.addressInput.getText().toString().trim())){
    		activity.addressValid = false;
    	}else if("".equals(activity.contactPersonInput.getText().toString().trim())){
    		activity.contactPersonValid = false;
    	}else if("".equals(activity.contactNumberInput.getText().toString().trim())){
    		activity.contactNumberValid = false;
    	}else if("".equals(activity.mobileInput.getText().toString().trim())){
    		activity.mobileValid = false;
    	}
    	
    	// Passwords are checked only when creating; in modify mode their flags are left as they
    	// are.
    	if(!activity.modifyMode){
    		if("".equals(activity.passwordInput.getText().toString().trim())){
        		activity.passwordValid = false;
        	}else if("".equals(activity.passwordAgainInput.getText().toString().trim())){
        		activity.passwordAgainValid = false;
        	}
    	}
    	
    	// Any false flag blocks submission, including flags this method never sets, such as mail,
    	// fax or bank.
    	if(!activity.taxRegistrationValid || !activity.enterpriseTypeValid || !activity.addressValid || !activity.contactPersonValid || 
    			!activity.contactNumberValid || !activity.mailValid || !activity.qqValid || 
    			!activity.faxValid || !activity.companyNameValid || !activity.bankAccountValid || 
    			!activity.mobileValid || !activity.passwordValid || !activity.passwordAgainValid || 
    			!activity.bankValid || !activity.accountValid){
    		UiUtils.showToast(activity, R.string.msg_please_input_valid_info);
    	}else{
    		activity.submitCustomer();
    	}
	}

	/** activity */
	final AddCustomerActivity activity;
	
}
