/*
 * Creates a new customer or edits an existing one on a single form screen. onCreate reads the
 * modify flag and, in modify mode, the CustomerInfo extra before bindViews and setupActionBar run,
 * because both branch on that flag; fillFormFromCustomer then copies the loaded customer into the
 * bound views. Picked interested fields and certificate images come back through onActivityResult
 * into goodsFields, desireFeatureText and imageFiles. collectFormData writes the form back into
 * customerInfo, creating one if none was loaded. submitCustomer hands the activity and its root
 * view to an AddCustomerTask running on its own executor.
 */
package com.prirelix.hbcrm.activities;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.prirelix.hbcrm.R;
import com.prirelix.hbcrm.model.CustomerInfo;
import com.prirelix.hbcrm.model.GoodsField;
import com.prirelix.hbcrm.common.StringUtils;
import com.prirelix.hbcrm.common.UiUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.Executors;

/**
 * 创建/编辑客户
 * 
 * @file AddCustomerActivity.java
 * @package com.prirelix.hbcrm.activities
 */
@SuppressLint("CutPasteId")
public class AddCustomerActivity extends Activity {

	private static final String TAG = AddCustomerActivity.class.getSimpleName();

	private View rootView;

	HBApplication app;
	TextView rightActionText;

	EditText accountInput;
	EditText passwordInput;
	EditText passwordAgainInput;
	EditText companyNameInput;
	EditText addressInput;
	EditText contactPersonInput;
	EditText contactNumberInput;
	EditText faxInput;
	EditText mobileInput;
	EditText mailInput;
	EditText qqInput;
	EditText enterpriseTypeInput;
	EditText mainFieldInput;
	EditText bankInput;
	EditText bankAccountInput;
	EditText taxRegistrationInput;

	private TextView interestedFieldsText;
	private ImageView businessLicenseImage;
	private ImageView taxCodeImage;
	private ImageView orgCodeImage;

	/**
	 * Resource id of the certificate ImageView a picked image is meant for. handleImageResult
	 * looks the view up by this id, so it must hold one of the three image ids before the picker
	 * result arrives.
	 */
	int pendingImageId;

	private ViewGroup groupOne;
	private ViewGroup groupTwo;
	private ViewGroup groupThree;
	private ViewGroup groupFour;
	private ViewGroup llGroupTwo;
	private ViewGroup llGroupThree;

	/**
	 * Display text of the chosen interested fields. It starts empty, takes the loaded description
	 * in modify mode and the joined names after a pick; collectFormData compares it with the
	 * loaded description to detect a change.
	 */
	String desireFeatureText = "";
	/**
	 * Interested fields from the last pick. Each result replaces the whole list, and
	 * collectFormData joins it into ids.
	 */
	private ArrayList<GoodsField> goodsFields = new ArrayList<GoodsField>();

	private String enterpriseTypeValue = "";

	/**
	 * Set from the keyBundleModify extra. It decides the titles, the hidden groups, whether the
	 * account can be edited and whether passwords are collected.
	 */
	boolean modifyMode;
	/**
	 * Customer loaded from the intent in modify mode. In create mode it is null until
	 * collectFormData builds one.
	 */
	CustomerInfo customerInfo;

	/**
	 * Newly picked certificate files, keyed by the CustomerInfo URL name they replace. Images
	 * shown from the loaded URLs are only displayed and are never put here.
	 */
	HashMap<String, File> imageFiles = new HashMap<String, File>();

	/**
	 * Per-field validity flags, one for each EditText, each starting as true.
	 */
	boolean accountValid = true;
	boolean passwordValid = true;
	boolean passwordAgainValid = true;
	boolean companyNameValid = true;
	boolean addressValid = true;
	boolean contactPersonValid = true;
	boolean contactNumberValid = true;
	boolean faxValid = true;
	boolean mobileValid = true;
	boolean mailValid = true;
	boolean qqValid = true;
	boolean enterpriseTypeValid = true;
	boolean mainFieldValid = true;
	boolean bankValid = true;
	boolean bankAccountValid = true;
	boolean taxRegistrationValid = true;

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

		TextView titleText = (TextView) actionBar.getCustomView()
				.findViewById(R.id.tv_customize_title);

		rightActionText = (TextView) actionBar.getCustomView().findViewById(
				R.id.tv_right);
		rightActionText.setVisibility(View.VISIBLE);

		// Only the title and the right-hand label differ by mode; the same kind of
		// AddCustomerClickListener serves both save and done.
		if (modifyMode) {
			titleText.setText(R.string.modify_customer_info);
			rightActionText.setText(R.string.save);
		} else {
			titleText.setText(R.string.create_customers);
			rightActionText.setText(R.string.done);
		}

		rightActionText
				.setOnClickListener(new AddCustomerClickListener(this));
		backBtn.setOnClickListener(new AddCustomerCancelListener(this));
	}

	/**
	 * 处理图片返回数据
	 */
	private void handleImageResult(Intent data) {
		// Resolves the picked image's content Uri to a file path through the MediaStore DATA
		// column. It then decodes a bitmap sampled for the certificate view size and records the
		// file under the key for whichever of the three views pendingImageId names.
		Uri selectedImage = data.getData();
		String[] filePathColumn = { MediaStore.Images.Media.DATA };
		Cursor cursor = getContentResolver().query(selectedImage,
				filePathColumn, null, null, null);
		// Only the first row is read. A pick with no rows or no path column leaves the form as it
		// was.
		String picturePath = null;
		int pathColumn = cursor.getColumnIndex(filePathColumn[0]);
		if (cursor.moveToFirst() && pathColumn >= 0) {
			picturePath = cursor.getString(pathColumn);
		}
		cursor.close();
		if (picturePath == null) {
			return;
		}

		// getDimension returns pixels as a float and the cast truncates, so a value of 120.75
		// becomes 120.
		int reqWidth = (int) getResources().getDimension(
				R.dimen.customer_certificate_image_width);
		int reqHeight = (int) getResources().getDimension(
				R.dimen.customer_certificate_image_height);

		Bitmap originBitmap = UiUtils.decodeSampledBitmap(picturePath,
				reqWidth, reqHeight);

		ImageView uploadImageView = (ImageView) findViewById(pendingImageId);
		uploadImageView.setImageBitmap(originBitmap);

		// Views are compared by identity. orgCodeImage is stored under taxRegistrationUrl, the
		// same URL fillFormFromCustomer shows in that view, so each key follows the CustomerInfo
		// getter used for that view. A view other than these three gets the bitmap but no file
		// entry.
		if (uploadImageView == businessLicenseImage) {
			imageFiles.put("businessLicenseUrl", new File(picturePath));
		} else if (uploadImageView == taxCodeImage) {
			imageFiles.put("taxCodeUrl", new File(picturePath));
		} else if (uploadImageView == orgCodeImage) {
			imageFiles.put("taxRegistrationUrl", new File(picturePath));
		}
	}

	final void submitCustomer() {
		// Each call builds a new cached thread pool for the task, and the single empty string is
		// the task's only argument.
		new AddCustomerTask(this, this, rootView)
				.executeOnExecutor(Executors.newCachedThreadPool(), new String[] { "" });
	}

	/**
	 * Finds every form view, shows the current desireFeatureText and enterpriseTypeValue, and
	 * attaches listeners. It runs before fillFormFromCustomer, so the text shown here is the empty
	 * defaults.
	 */
	private void bindViews() {
		app = (HBApplication) getApplication();

		accountInput = (EditText) findViewById(R.id.et_customer_account);
		passwordInput = (EditText) findViewById(R.id.et_login_password);
		passwordAgainInput = (EditText) findViewById(R.id.et_input_password_again);
		companyNameInput = (EditText) findViewById(R.id.et_company_name);
		addressInput = (EditText) findViewById(R.id.et_coorperation_address);
		contactPersonInput = (EditText) findViewById(R.id.et_contact_person);
		contactNumberInput = (EditText) findViewById(R.id.et_contact_number);
		faxInput = (EditText) findViewById(R.id.et_fax);
		mobileInput = (EditText) findViewById(R.id.et_mobile);
		mailInput = (EditText) findViewById(R.id.et_mail);
		qqInput = (EditText) findViewById(R.id.et_qq);
		enterpriseTypeInput = (EditText) findViewById(R.id.et_enterprise_type);
		mainFieldInput = (EditText) findViewById(R.id.et_main_field);
		bankInput = (EditText) findViewById(R.id.et_bank);
		bankAccountInput = (EditText) findViewById(R.id.et_bank_account);
		taxRegistrationInput = (EditText) findViewById(R.id.et_tax_registration_number);

		interestedFieldsText = (TextView) findViewById(R.id.tv_intrested_fields);
		businessLicenseImage = (ImageView) findViewById(R.id.iv_business_license);
		taxCodeImage = (ImageView) findViewById(R.id.iv_tax_registration_certificate);
		orgCodeImage = (ImageView) findViewById(R.id.iv_organization_code_certificate);

		groupOne = (ViewGroup) findViewById(R.id.rl_1);
		groupTwo = (ViewGroup) findViewById(R.id.rl_2);
		groupThree = (ViewGroup) findViewById(R.id.rl_3);
		groupFour = (ViewGroup) findViewById(R.id.rl_4);
		llGroupTwo = (ViewGroup) findViewById(R.id.ll_2);
		llGroupThree = (ViewGroup) findViewById(R.id.ll_3);

		interestedFieldsText.setText(desireFeatureText);
		enterpriseTypeInput.setText(enterpriseTypeValue);

		// Tapping the first row opens the interested fields picker. Each certificate image gets
		// its own ImageUploadClickListener instance.
		groupOne.setOnClickListener(new InterestedFieldsClickListener(this));
		businessLicenseImage
				.setOnClickListener(new ImageUploadClickListener(this));
		orgCodeImage.setOnClickListener(new ImageUploadClickListener(this));
		taxCodeImage.setOnClickListener(new ImageUploadClickListener(this));

		AddCustomerFocusListener formFocusListener = new AddCustomerFocusListener(
				this);
		// In modify mode the second and third groups are hidden and the two password inputs get no
		// focus listener; collectFormData also skips passwords in this mode.
		if (modifyMode) {
			llGroupTwo.setVisibility(View.GONE);
			llGroupThree.setVisibility(View.GONE);
		} else {
			passwordInput.setOnFocusChangeListener(formFocusListener);
			passwordAgainInput.setOnFocusChangeListener(formFocusListener);
		}

		// One shared focus listener instance handles all the remaining inputs.
		accountInput.setOnFocusChangeListener(formFocusListener);
		companyNameInput.setOnFocusChangeListener(formFocusListener);
		addressInput.setOnFocusChangeListener(formFocusListener);
		bankInput.setOnFocusChangeListener(formFocusListener);
		bankAccountInput.setOnFocusChangeListener(formFocusListener);
		enterpriseTypeInput.setOnFocusChangeListener(formFocusListener);
		contactPersonInput.setOnFocusChangeListener(formFocusListener);
		mailInput.setOnFocusChangeListener(formFocusListener);
		contactNumberInput.setOnFocusChangeListener(formFocusListener);
		faxInput.setOnFocusChangeListener(formFocusListener);
		mobileInput.setOnFocusChangeListener(formFocusListener);
		qqInput.setOnFocusChangeListener(formFocusListener);
		taxRegistrationInput.setOnFocusChangeListener(formFocusListener);
	}

	/**
	 * 自动填写表单
	 */
	private void fillFormFromCustomer() {
		// Does nothing when no customer was loaded. In modify mode the account input is disabled,
		// so the login id stays the loaded one.
		if (customerInfo != null) {
			accountInput.setText(customerInfo.getUserLoginId());
			if (modifyMode) {
				accountInput.setEnabled(false);
			} else {
				accountInput.setEnabled(true);
			}
			companyNameInput.setText(customerInfo.getGroupName());
			addressInput.setText(customerInfo.getContactAddr());
			contactPersonInput.setText(customerInfo.getContactPersonName());
			contactNumberInput.setText(customerInfo.getContactPhone());
			faxInput.setText(customerInfo.getFax());
			mobileInput.setText(customerInfo.getMobile());
			mailInput.setText(customerInfo.getEmail());
			qqInput.setText(customerInfo.getQQ());
			enterpriseTypeInput.setText(customerInfo.getEnterpriseType());
			mainFieldInput.setText(customerInfo.getMainBusiness());
			bankInput.setText(customerInfo.getBankName());
			bankAccountInput.setText(customerInfo.getBankAccount());
			taxRegistrationInput.setText(customerInfo.getTaxCode());

			// Looks up the three image views again before loading the stored certificate URLs into
			// them.
			businessLicenseImage = (ImageView) findViewById(R.id.iv_business_license);
			taxCodeImage = (ImageView) findViewById(R.id.iv_tax_registration_certificate);
			orgCodeImage = (ImageView) findViewById(R.id.iv_organization_code_certificate);
			// These options show a loading drawable while fetching and the failure drawable on an
			// error or an empty URL, and they cache decoded images in memory.
			DisplayImageOptions dispImgOptions = new DisplayImageOptions.Builder()
					.showImageOnLoading(R.drawable.image_loading)
					.showImageOnFail(R.drawable.image_load_failed)
					.showImageForEmptyUri(R.drawable.image_load_failed).cacheInMemory(true).build();
			ImageLoader.getInstance()
					.displayImage(customerInfo.getBusinessLicenseUrl(),
							businessLicenseImage, dispImgOptions);
			ImageLoader.getInstance().displayImage(
					customerInfo.getTaxCodeUrl(), taxCodeImage, dispImgOptions);
			ImageLoader.getInstance().displayImage(
					customerInfo.getTaxRegistrationUrl(), orgCodeImage,
					dispImgOptions);

			// Keeping these fields equal to the loaded values lets collectFormData see an
			// unchanged interested-fields row and keep its ids.
			desireFeatureText = customerInfo.getDesireFeatureDescription();
			enterpriseTypeValue = customerInfo.getEnterpriseType();

			interestedFieldsText.setText(desireFeatureText);
			enterpriseTypeInput.setText(enterpriseTypeValue);
		}
	}

	/**
	 * 收集表单信息
	 */
	final void collectFormData() {
		// Reuses the loaded customer in modify mode, so properties the form never sets keep their
		// values. Account, company, address, contact person and main business are trimmed; the
		// other inputs are taken as typed.
		if (customerInfo == null) {
			customerInfo = new CustomerInfo();
		}

		customerInfo.setUserLoginId(accountInput.getText().toString().trim());
		customerInfo.setGroupName(companyNameInput.getText().toString().trim());
		customerInfo.setContactAddr(addressInput.getText().toString().trim());
		customerInfo.setContactPersonName(contactPersonInput.getText()
				.toString().trim());
		customerInfo.setContactPhone(contactNumberInput.getText().toString());
		customerInfo.setFax(faxInput.getText().toString());
		customerInfo.setMobile(mobileInput.getText().toString());
		customerInfo.setEmail(mailInput.getText().toString());
		customerInfo.setQQ(qqInput.getText().toString());
		customerInfo.setEnterpriseType(enterpriseTypeInput.getText().toString());
		customerInfo.setMainBusiness(mainFieldInput.getText().toString().trim());
		customerInfo.setBankName(bankInput.getText().toString());
		customerInfo.setBankAccount(bankAccountInput.getText().toString());
		customerInfo.setTaxCode(taxRegistrationInput.getText().toString());
		if (!modifyMode) {
			customerInfo.setPassword(passwordInput.getText().toString());
			customerInfo.setPasswordComfirm(passwordAgainInput.getText().toString());
		}
		// The interested fields are sent as ids from goodsFields, while the screen shows their
		// names. In modify mode an untouched row keeps the loaded ids.
		if (!modifyMode || !TextUtils.equals(desireFeatureText, customerInfo.getDesireFeatureDescription())) {
			customerInfo.setDesireFeature(StringUtils.joinGoodsFields(goodsFields,
					true));
		}
	}

	/**
	 * 处理activity返回数据
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Results other than RESULT_OK are ignored, so a cancelled picker leaves the form
		// unchanged.
		if (resultCode != RESULT_OK) {
			return;
		}
		switch (requestCode) {
		// Request 0 returns the picked fields under keyBundleData. The names are joined here for
		// display, while collectFormData joins the same list as ids.
		case 0:
			goodsFields = (ArrayList<GoodsField>) data
					.getSerializableExtra("keyBundleData");
			desireFeatureText = StringUtils.joinGoodsFields(goodsFields, false);
			interestedFieldsText.setText(desireFeatureText);
			break;
		// Requests 12 and 13 both go to handleImageResult; the view that receives the image
		// depends on pendingImageId, not on the request code.
		case 12:
			handleImageResult(data);
			break;
		case 13:
			handleImageResult(data);
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceBundle) {
		super.onCreate(savedInstanceBundle);

		// The inflated root is kept in rootView so that submitCustomer can pass it to
		// AddCustomerTask.
		rootView = getLayoutInflater().inflate(
				R.layout.activity_create_customer, null);
		setContentView(rootView);

		// The mode and the customer must be read before bindViews and setupActionBar, which branch
		// on modifyMode. fillFormFromCustomer comes last because it writes into the bound views.
		modifyMode = getIntent().getBooleanExtra("keyBundleModify", false);
		if (modifyMode) {
			customerInfo = (CustomerInfo) getIntent().getSerializableExtra(
					"keyBundleData");
		}

		bindViews();
		setupActionBar();

		if (modifyMode) {
			fillFormFromCustomer();
		}
	}

}
