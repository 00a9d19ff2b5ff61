/*
 * Lets a user request a sample of a product passed in the intent under keyBundleData. initViews
 * shows the product image and name, seeds the sum field from amount, and wires watchers and plus
 * and minus listeners that share this activity's package-visible fields. The submit button is
 * wired to SampleSubmitClickListener, and submitSample starts SubmitSampleTask. After setup,
 * SampleCustomerInfoTask runs in the background with the content view.
 */
package com.prirelix.hbcrm.activities;

import android.app.ActionBar;
import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.prirelix.hbcrm.R;
import com.prirelix.hbcrm.common.UiUtils;
import com.prirelix.hbcrm.model.CustomerBasicInfo;
import com.prirelix.hbcrm.model.Product;
import com.prirelix.hbcrm.model.SampleOrder;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.concurrent.Executors;

public class SampleDetailsActivity extends Activity {
	
	/** content view */
	private View contentView;
	
	/** customer info */
	CustomerBasicInfo customerInfo;
	
	/** product */
	Product product;
	
	/** product image */
	private ImageView productImage;
	
	/** product Name */
	private TextView productName;
	
	/** product Sales Number Name*/
	private TextView productSalesNum;
	
	/** product unit*/
	private TextView unitView;
	
	private ViewGroup barLayout;
	
	/** sample amount*/
	EditText sampleAmountInput;
	
	/** sum */
	EditText sumInput;
	
	/** company Name*/
	TextView companyNameView;
	
	/** company Address*/
	TextView companyAddressView;
	
	/** contactPerson */
	TextView contactPersonView;
	
	/** contactNumber */
	TextView contactNumberView;
	
	/** remark */
	EditText remarkInput;
	
	/** submit button */
	private Button askButton;
	
	/** minus layout */
	private ViewGroup minusLayout;
	
	/** plus layout */
	private ViewGroup plusLayout;
	
	/** sample order*/
	SampleOrder sampleOrder;
	
	/** min amount*/
	int minAmount = 100;
	
	/** amount*/
	int amount = 1;
	
	/** application */
	HBApplication app;
	
	/** 初始化ActionBar */
	private void initActionBar() {
		
		ActionBar bar = this.getActionBar();
		
		bar.setCustomView(R.layout.action_bar_standard);
		bar.setDisplayShowTitleEnabled(false);
		bar.setDisplayShowHomeEnabled(false);
		bar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
		ImageView closeButton = (ImageView) bar.getCustomView().findViewById(R.id.btn_back);
		TextView titleView = (TextView) bar.getCustomView().findViewById(
					R.id.tv_customize_title);
		titleView.setText(R.string.sample_details);
		closeButton.setOnClickListener(new SampleDetailsCloseListener(this));
	}
	
	/** init views */
	private void initViews() {
		
		// The application object is cast to HBApplication, so this activity depends on that
		// application class.
		app = (HBApplication) getApplication();
		
		// The product must be present, because later lines read its image URL, name and sales id
		// without a null check.
		product = (Product) this.getIntent().getSerializableExtra(
				"keyBundleData");
		
		productImage  = (ImageView) findViewById(R.id.iv_product_image);
		
		productName = (TextView) findViewById(R.id.tv_product_name);
		
		productSalesNum = (TextView) findViewById(R.id.tv_product_sales_num);
		
		unitView = (TextView) findViewById(R.id.tv_unit);
		
		sampleAmountInput = (EditText) findViewById(R.id.et_sample_amont);
		
		sumInput = (EditText) findViewById(R.id.et_sum);
		
		minusLayout = (ViewGroup) findViewById(R.id.ll_minus);
		
		plusLayout = (ViewGroup) findViewById(R.id.ll_plus);
		
		companyNameView = (TextView) findViewById(R.id.tv_company_name_value);
		
		companyAddressView = (TextView) findViewById(R.id.tv_company_address_value);
		
		contactPersonView = (TextView) findViewById(R.id.tv_contact_person_value);
		
		contactNumberView = (TextView) findViewById(R.id.tv_contact_number_value);
		
		remarkInput = (EditText) findViewById(R.id.et_sample_remark);
		
		askButton = (Button) findViewById(R.id.btn_ask_for_sample);
		
		barLayout = (ViewGroup) findViewById(R.id.rl_bar_5);
		
		askButton.setOnClickListener(new SampleSubmitClickListener(this));
		
		//产品图片宽高为屏幕宽度的十分之三
		int imageSize = UiUtils.getScreenSize(this).x * 3 / 10;
		// The image is square at three tenths of the screen width. For example, a 1080-pixel-wide
		// screen gives 1080 * 3 / 10 = 324 pixels, and integer division drops any fraction.
		ViewGroup.LayoutParams lp  = productImage.getLayoutParams();
        lp.width = imageSize;
        lp.height = imageSize;

        //产品图片加载
    	DisplayImageOptions options = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.image_loading)
				.showImageOnFail(R.drawable.image_load_failed)
				.showImageForEmptyUri(R.drawable.image_load_failed)
				.cacheInMemory(true)
				.build();
		// Shows the loading drawable while fetching and the failure drawable on error or an empty
		// URL, and keeps the bitmap in the memory cache.
		ImageLoader.getInstance().displayImage(product.getMediumImageUrl(), productImage,
				options);
		
		//设置初始值
		productName.setText(product.getProductName());
		productSalesNum.setText(product.getSalesId());
		// The sum field starts at amount, which is 1. It is set before the watchers are added
		// below, so this first value does not reach SampleSumWatcher.
		sumInput.setText(String.valueOf(amount));
        
        //添加样品数量输入框的监控
        sampleAmountInput.addTextChangedListener(new SampleAmountWatcher(this));
        
        //添加求购总额输入框的监控
        sumInput.addTextChangedListener(new SampleSumWatcher(this));
		
		//数量减
		minusLayout.setOnClickListener(new SampleQuantityMinusListener(this));
		//数量加
		plusLayout.setOnClickListener(new SampleQuantityPlusListener(this));

	}
	
	private void loadData() {
		// Only the product detail load runs here.
		loadProductDetail();
	}
	
	/**
	 * Starts SampleCustomerInfoTask with this activity and contentView, on a new cached pool per
	 * call.
	 */
	private void loadProductDetail() {
		new SampleCustomerInfoTask(this, this, contentView).executeOnExecutor(
				Executors.newCachedThreadPool(), new String[] { "" });
	}
	
	final void submitSample(){
		// Each call starts a new SubmitSampleTask on a freshly created cached pool.
		new SubmitSampleTask(this,
				this, contentView).executeOnExecutor(Executors.newCachedThreadPool(), new String[] { "" });
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		contentView = this.getLayoutInflater().inflate(
				R.layout.activity_sample_details, null);
		this.setContentView(contentView);


		// The action bar comes first, then the views, then the load, so every field is assigned
		// before the task is created with this activity.
		initActionBar();
		
		initViews();
		
		loadData();
	}
}
