/*
 * Collects a product customization request through a form and sends it to a background submit
 * task. onCreate inflates the layout and sets up the action bar. It then calls bindViews, which
 * wires the views, shows the customer row only for sales roles, and starts a background
 * customer-info load. Tapping a selection row opens a picker activity under a request code (7
 * customer, 0 applied area, 1 shape, 2 price), and onActivityResult stores each returned object in
 * a field that the submit branch of onClick reads later. Text fields are checked on focus loss
 * into boolean flags, and submit turns the flags plus the picked values into a CustomizeInfo.
 */
package com.prirelix.hbcrm.activities;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.prirelix.hbcrm.R;
import com.prirelix.hbcrm.common.LogUtil;
import com.prirelix.hbcrm.common.StringUtils;
import com.prirelix.hbcrm.common.UiUtils;
import com.prirelix.hbcrm.model.CustomerBasicInfo;
import com.prirelix.hbcrm.model.CustomerOutline;
import com.prirelix.hbcrm.model.CustomizeInfo;
import com.prirelix.hbcrm.model.GoodsField;
import com.prirelix.hbcrm.model.NaturalRange;
import com.prirelix.hbcrm.model.NonnaturalRange;
import com.prirelix.hbcrm.model.PartyRole;

import java.util.ArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * 产品定制
 */
@SuppressLint("CutPasteId")
public class ProductCustomizeActivity extends Activity implements View.OnClickListener, View.OnFocusChangeListener {
	// 日志打印TAG
	private static final String TAG = ProductCustomizeActivity.class.getSimpleName();
	// All views
	private ViewGroup customerLayout, appliedAreaLayout, shapeLayout, factoryPriceLayout;
	/**
	 * Package-visible like several fields below, so helper classes constructed with this activity
	 * can reach it.
	 */
	TextView factoryPriceText;
	private TextView customerText, appliedAreaText, shapeText;
	private EditText flavorEdit, quantityEdit, sampleDescriptionEdit;
	EditText sampleReceiverEdit, samplePhoneEdit, sampleAddressEdit;
	private Button createOrderButton;
	private RadioGroup rangeGroup;
	private RadioButton naturalRadio;
	private View layoutView;
	// Variables
	// Applied areas没取值前是空的数组列表,所以类型是数组列表
	private ArrayList<GoodsField> appliedAreas = new ArrayList<GoodsField>();
	/**
	 * Shape picked under request code 1; null until then, and submit refuses to proceed while it
	 * is null.
	 */
	private GoodsField goodsField;
	/**
	 * Customer picked under request code 7; submit reads its party id only for sales roles.
	 */
	private CustomerOutline customerOutline;
	CustomerBasicInfo customerInfo;
	/**
	 * Joined display text of appliedAreas; submit treats the empty string as "no area chosen".
	 */
	private String appliedAreaValue = "";		//应用领域
	/**
	 * Range text of the picked price option; empty means none chosen, which blocks submit.
	 */
	String factoryPriceValue = "";		//接受价格
	/**
	 * All flags start true, so a field the user never focused counts as valid until submit's
	 * emptiness checks or a focus-loss check clear it.
	 */
	private boolean flavorValid = true, addressValid = true, receiverValid = true, phoneValid = true, quantityValid = true;
	/**
	 * True when the role type id does not contain "SALES"; such users skip the customer row, and
	 * the submitted partyIdFrom is empty.
	 */
	boolean isNotSalesRole;
	HBApplication app;
	/**
	 * Holds either a NaturalRange or a NonnaturalRange from request code 2; submit casts it
	 * according to the radio state at that moment.
	 */
	Enum<?> rangeEnum;

	/**
	 * 动态设置ActionBar
	 */ 
	private void setupActionBar() {
		// The standard custom bar layout replaces the default title and home icon, and its back
		// view gets the close listener.
		ActionBar actionBar = getActionBar();
		actionBar.setCustomView(R.layout.action_bar_standard);
		actionBar.setDisplayShowTitleEnabled(false);
		actionBar.setDisplayShowHomeEnabled(false);
		actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
		ImageView backView = (ImageView) actionBar.getCustomView().findViewById(R.id.btn_back);
		TextView titleText = (TextView) actionBar.getCustomView().findViewById(R.id.tv_customize_title);
		titleText.setText(R.string.customer_tab_customize);
		backView.setOnClickListener(new ProductCustomizeCloseListener(this));
	}

	/**
	 * Submit customize information to server.
	 */
	private void submitCustomize(CustomizeInfo info) {
		// Each call creates a new cached thread pool and runs the task on it with a single
		// empty-string parameter.
		AsyncTask<String, ?, ?> mTask = new SubmitCustomizeTask(this, this, layoutView, info);
		Executor mExecutor = Executors.newCachedThreadPool();
		mTask.executeOnExecutor(mExecutor, "");
	}

	/**
	 * 绑定View
	 */
	private void bindViews() {
		// Kept in a field so package-visible helpers can reach the application object.
		app = (HBApplication) getApplication();
		customerLayout = (ViewGroup) findViewById(R.id.rl_customer);
		customerText = (TextView) findViewById(R.id.tv_customer);
		appliedAreaLayout = (ViewGroup) findViewById(R.id.rl_applied_area);
		appliedAreaText = (TextView) findViewById(R.id.tv_applied_area);
		flavorEdit = (EditText) findViewById(R.id.et_flavor);
		shapeLayout = (ViewGroup) findViewById(R.id.rl_shape);
		shapeText = (TextView) findViewById(R.id.tv_shape);
		quantityEdit = (EditText) findViewById(R.id.et_quantity);
		factoryPriceLayout = (ViewGroup) findViewById(R.id.rl_factory_price);
		factoryPriceText = (TextView) findViewById(R.id.tv_factory_price);
		sampleReceiverEdit = (EditText) findViewById(R.id.et_sample_receiver);
		samplePhoneEdit = (EditText) findViewById(R.id.et_sample_phone);
		sampleAddressEdit = (EditText) findViewById(R.id.et_sample_address);
		sampleDescriptionEdit = (EditText) findViewById(R.id.et_sample_description);
		naturalRadio = (RadioButton) findViewById(R.id.rb_y);
		rangeGroup = (RadioGroup) findViewById(R.id.rg);

		// The picker-driven rows start blank; the submit checks compare the stored values, and for
		// the customer row the text itself, against the empty string.
		appliedAreaText.setText("");
		shapeText.setText("");
		factoryPriceText.setText("");
		// Substring match: any role type id containing "SALES" counts as a sales role.
		String roleType = ((HBApplication) getApplication()).getPartyRole().getRoleTypeId();
		isNotSalesRole = !roleType.contains("SALES");
		// The customer row is made visible and clickable only for sales roles; otherwise it keeps
		// the layout's own visibility and has no click listener.
		if (!isNotSalesRole) {
			customerLayout.setVisibility(View.VISIBLE);
			customerText.setText("");
			customerLayout.setOnClickListener(this);
		}
		appliedAreaLayout.setOnClickListener(this);
		shapeLayout.setOnClickListener(this);
		factoryPriceLayout.setOnClickListener(this);
		createOrderButton = (Button) findViewById(R.id.btn_create_order);
		createOrderButton.setOnClickListener(this);
		// Add focus change listener to target views.
		flavorEdit.setOnFocusChangeListener(this);
		sampleReceiverEdit.setOnFocusChangeListener(this);
		samplePhoneEdit.setOnFocusChangeListener(this);
		sampleAddressEdit.setOnFocusChangeListener(this);
		quantityEdit.setOnFocusChangeListener(this);

		// The customer info load starts only after every view is bound and has its listener.
		rangeGroup.setOnCheckedChangeListener(new CustomizeTypeChangeListener(this));
		loadCustomerInfo();
	}

	/**
	 * Load customer info.
	 */
	private void loadCustomerInfo() {
		// Same pattern as submitCustomize: a fresh cached pool per call runs the task once.
		AsyncTask<String, ?, ?> mTask = new LoadCustomerInfoTask(this, this, layoutView);
		Executor mExecutor = Executors.newCachedThreadPool();
		mTask.executeOnExecutor(mExecutor, "");
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled pickers leave every stored value unchanged.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
				case 0:// Applied area
					// Request 0 returns a list of GoodsField; it is joined with false here for
					// display, while submit joins the same list with true for the request body.
					appliedAreas = (ArrayList<GoodsField>) data.getSerializableExtra("keyBundleData");
					appliedAreaValue = StringUtils.joinGoodsFields(appliedAreas, false);	//应用领域
					appliedAreaText.setText(appliedAreaValue);
					break;
				case 1:
					// Request 1 returns one GoodsField; its description is both shown and later
					// sent as the shape.
					goodsField = (GoodsField) data.getSerializableExtra("keyBundleData");
					shapeText.setText(goodsField.getProductDescription());
					break;
				case 2:
					// The extra is cast to the range type matching the radio state, the same state
					// sent as keyBundleNatural when the picker was opened.
					if (naturalRadio.isChecked()) {
						NaturalRange naturalRange = (NaturalRange) data.getSerializableExtra("keyBundleData");
						factoryPriceValue = naturalRange.getRange();
						rangeEnum = naturalRange;
					} else {
						NonnaturalRange nonnaturalRange = (NonnaturalRange) data.getSerializableExtra("keyBundleData");
						factoryPriceValue = nonnaturalRange.getRange();
						rangeEnum = nonnaturalRange;
					}
					factoryPriceText.setText(factoryPriceValue);
					break;
				case 7:
					// Request 7 returns the chosen customer; the row shows its group name, and
					// submit uses its party id.
					customerOutline = (CustomerOutline) data.getSerializableExtra("keyBundleData");
					customerText.setText(customerOutline.getGroupName());
					break;
			}
		}
	}

	@Override
	public void onClick(View view) {
		// One intent object is reused; only the branch matching the tapped view fills it in.
		Intent intent = new Intent();
		if (view == customerLayout) {// Customer
			intent.setClass(this, CustomerListActivity.class);
			startActivityForResult(intent, 7);
		} else if (view == appliedAreaLayout) {// Applied area,应用领域
			intent.setClass(this, CustomizeItemsEditActivity.class);
			intent.putExtra("keyBundleEditType", 0);
			// The current selection is passed in so the picker can show it.
			intent.putExtra("keyBundleData", appliedAreaValue);
			intent.putExtra("keyBundleTitle", R.string.applied_area);
			startActivityForResult(intent, 0);
		} else if (view == shapeLayout) {
			intent.setClass(this, CustomizeItemsEditActivity.class);
			intent.putExtra("keyBundleEditType", 1);
			// Passes an empty string when no shape has been chosen yet.
			String fieldValue = goodsField == null ? "" : goodsField.getProductDescription();
			intent.putExtra("keyBundleData", fieldValue);
			intent.putExtra("keyBundleTitle", R.string.shape);
			startActivityForResult(intent, 1);
		} else if (view == factoryPriceLayout) {
			intent.setClass(this, CustomizeItemsEditActivity.class);
			intent.putExtra("keyBundleEditType", 2);
			intent.putExtra("keyBundleData", factoryPriceValue);		//接受价格
			// The picker is told which range family to offer, and onActivityResult later casts its
			// result by the same radio state.
			boolean rbChecked = naturalRadio.isChecked();
			intent.putExtra("keyBundleNatural", rbChecked);
			intent.putExtra("keyBundleTitle", R.string.accept_factory_price);
			startActivityForResult(intent, 2);
		} else if (view == createOrderButton) {// Submit
			// Clearing focus fires onFocusChange for the focused EditText, so its validity flag
			// reflects the current text before the checks below.
			if (getCurrentFocus() != null) {
				getCurrentFocus().clearFocus();
			}
			String flavorString = flavorEdit.getText().toString().trim();
			String addressString = sampleAddressEdit.getText().toString().trim();
			String receiverString = sampleReceiverEdit.getText().toString().trim();
			String phoneString = samplePhoneEdit.getText().toString().trim();
			String quantityString = quantityEdit.getText().toString().trim();
			
			// The chain stops at the first empty field, so only that field's flag is cleared; for
			// example, empty flavor and empty phone clear flavorValid alone. A cleared flag stays
			// false until that field passes its focus-loss check.
			if ("".equals(flavorString)) {
				flavorValid = false;
			} else if ("".equals(quantityString)) {
				quantityValid = false;
			} else if ("".equals(receiverString)) {
				receiverValid = false;
			} else if ("".equals(phoneString)) {
				phoneValid = false;
			} else if ("".equals(addressString)) {
				addressValid = false;
			} 

			// Any false flag, whether set just above or left by an earlier focus-loss check, stops
			// the submit with one generic message.
			if (!addressValid || !flavorValid || !receiverValid || !phoneValid || !quantityValid) {
				LogUtil.logDebug(TAG, addressValid + "" + flavorValid + receiverValid + phoneValid + quantityValid);
				UiUtils.showToast(this, R.string.msg_please_input_valid_info);
				return;
			}
			// 非销售则不存在客户信息,销售角色必须选择客户
			if (!isNotSalesRole && "".equals(customerText.getText().toString())) {
				UiUtils.showToast(this, R.string.msg_please_choose_customer);
			} else if ("".equals(appliedAreaValue)) {
				UiUtils.showToast(this, R.string.msg_please_choose_area);
			} else if (goodsField == null) {
				UiUtils.showToast(this, R.string.msg_please_choose_shape);
			} else if ("".equals(factoryPriceValue)) {
				UiUtils.showToast(this, R.string.msg_please_choose_price);
			} else {
				HBApplication app = ((HBApplication) getApplication());
				PartyRole role = app.getPartyRole();
				boolean rbChecked = naturalRadio.isChecked();
				// RANGE
				String range = rbChecked ? ((NaturalRange) rangeEnum).name() : ((NonnaturalRange) rangeEnum).name();

				String flavor = flavorEdit.getText().toString().trim();		//风格
				String quantity = quantityEdit.getText().toString().trim();		//数量
				String sampleReceiver = sampleReceiverEdit.getText().toString().trim();
				String samplePhone = samplePhoneEdit.getText().toString();
				String sampleAddress = sampleAddressEdit.getText().toString().trim();
				String sampleRemark = sampleDescriptionEdit.getText().toString().trim();
				// 所选客户ID
				String partyIdFrom = isNotSalesRole ? "" : customerOutline.getPartyId();
				// 应用领域
				String appliedArea = StringUtils.joinGoodsFields(appliedAreas, true);	
				// The natural radio state is sent as "Y" or "N" next to the range name.
				CustomizeInfo customizeInfo = new CustomizeInfo(role.getPartyId(), role.getRoleTypeId(), "", appliedArea, flavor, goodsField.getProductDescription(), quantity,
																rbChecked ? "Y" : "N",
																range, sampleReceiver, samplePhone, sampleAddress, sampleRemark, partyIdFrom,
																app.getLoginName());
				submitCustomize(customizeInfo);
			}
		}
	}

	@SuppressLint("InflateParams")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// The root view is kept so the background tasks receive it along with the activity.
		layoutView = getLayoutInflater().inflate(R.layout.activity_customize_new, null);
		setContentView(layoutView);
		
		setupActionBar();
		// bindViews starts the customer info load, so the action bar is set up first.
		bindViews();
	}

	@Override
	public void onFocusChange(View view, boolean hasFocus) {
		// Validation runs only when a field loses focus; the cast holds because this listener is
		// registered only on EditTexts.
		if (!hasFocus) {
			EditText editView = (EditText) view;
			if (editView == flavorEdit) {
				String flavor = editView.getText().toString().trim();
				// Length is measured by StringUtils.getByteLength, not by character count, against
				// a limit of 255.
				int len = StringUtils.getByteLength(flavor);
				if (len == 0) {
					flavorValid = false;
					editView.setError(getResources().getString(R.string.msg_info_empty));
				} else if (len > 255) {
					flavorValid = false;
					editView.setError(getResources().getString(R.string.msg_info_too_long));
				} else {
					flavorValid = true;
					editView.setError(null);
				}
			} else if (editView == sampleAddressEdit) {
				String address = editView.getText().toString().trim();
				int len = StringUtils.getByteLength(address);
				if (len == 0) {
					addressValid = false;
					editView.setError(getResources().getString(R.string.msg_info_empty));
				} else if (len > 255) {
					addressValid = false;
					editView.setError(getResources().getString(R.string.msg_info_too_long));
				} else {
					addressValid = true;
					editView.setError(null);
				}
			} else if (editView == sampleReceiverEdit) {
				String receiver = editView.getText().toString().trim();
				int len = StringUtils.getByteLength(receiver);
				if (len == 0) {
					receiverValid = false;
					editView.setError(getResources().getString(R.string.msg_info_empty));
				} else if (len > 20) {
					receiverValid = false;
					editView.setError(getResources().getString(R.string.msg_info_too_long));
				} else {
					receiverValid = true;
					editView.setError(null);
				}
			} else if (editView == samplePhoneEdit) {
				String phone = editView.getText().toString().trim();
				// Phone format is decided entirely by StringUtils.isPhoneNumber, and its result
				// alone sets phoneValid.
				if (!StringUtils.isPhoneNumber(phone)) {
					phoneValid = false;
					editView.setError(getResources().getString(R.string.msg_info_incorrect));
				} else {
					phoneValid = true;
					editView.setError(null);
				}
			} else if (editView == quantityEdit) {
				String quantity = editView.getText().toString().trim();
				// Empty or zero (any run of 0s) is invalid, while "007" passes. No parse, so a
				// number longer than an int still counts.
				if ("".equals(quantity) || quantity.matches("0+")) {
					quantityValid = false;
					editView.setError(getResources().getString(R.string.msg_please_input_valid_info));
				} else {
					quantityValid = true;
					editView.setError(null);
				}
			}
		}
	}
}
