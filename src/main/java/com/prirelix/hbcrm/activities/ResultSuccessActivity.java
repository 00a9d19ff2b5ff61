/*
 * Shows a success screen whose title, images, button text and button action are chosen by a string
 * resource id passed in the "keyBundleTitle" extra. onCreate reads that id first because both
 * setupActionBar, for the title, and setupResult, for the rest, depend on it. setupResult handles
 * three ids; for customization, sample request and order placement it sets matching images and
 * attaches a different click listener, and order placement also turns on the application's notify
 * flag.
 */
package com.prirelix.hbcrm.activities;

import android.app.ActionBar;
import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.prirelix.hbcrm.R;

/**
 * 成功界面
 */
public class ResultSuccessActivity extends Activity {
	// All views
	private ImageView successImage, successMessageImage;
	private Button viewButton;
	// Variables
	private int titleRes;
	HBApplication app;

	/**
	 * Custom the ActionBar.
	 */
	private void setupActionBar() {
		// Get custom the ActionBar
		ActionBar actionBar = getActionBar();
		actionBar.setCustomView(R.layout.action_bar_standard);

		actionBar.setDisplayShowTitleEnabled(false);
		actionBar.setDisplayShowHomeEnabled(false);
		// Settings for the custom views
		actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
		ImageView backView = (ImageView) actionBar.getCustomView().findViewById(R.id.btn_back);
		TextView titleText = (TextView) actionBar.getCustomView().findViewById(R.id.tv_customize_title);
		// The passed string resource id is used directly as the title.
		titleText.setText(titleRes);
		backView.setOnClickListener(new ResultSuccessCloseListener(this));
	}

	/**
	 * 设置结果界面
	 */
	private void setupResult(int titleRes) {
		app = (HBApplication) getApplication();
		successImage = (ImageView) findViewById(R.id.iv_success);
		successMessageImage = (ImageView) findViewById(R.id.iv_success_message);
		viewButton = (Button) findViewById(R.id.btn_view_orders);
		// Any other id, including the default 0, leaves the images and button text as the layout
		// defines them and sets no click listener.
		switch (titleRes) {
			case R.string.success_customize:
				successImage.setImageResource(R.drawable.customize_success);
				successMessageImage.setImageResource(R.drawable.customize_success_message);
				viewButton.setText(R.string.view_customization);
				viewButton.setOnClickListener(new ResultHomeClickListener(this));
				break;
			case R.string.success_ask_for_sample:
				successImage.setImageResource(R.drawable.category_sample_success);
				successMessageImage.setImageResource(R.drawable.category_sample_success_message);
				viewButton.setText(R.string.view_order);
				viewButton.setOnClickListener(new ResultOrdersClickListener(this));
				break;
			case R.string.success_make_order:
				// Only the order-placement result turns on the application's notify flag.
				app.setNotifyEnabled(true);
				successImage.setImageResource(R.drawable.cart_order_success);
				successMessageImage.setImageResource(R.drawable.cart_order_success_message);
				viewButton.setText(R.string.view_order);
				viewButton.setOnClickListener(new ResultMeClickListener(this));
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_result_success);
		// Defaults to 0 when the extra is absent.
		titleRes = getIntent().getIntExtra("keyBundleTitle", 0);
		setupActionBar();
		setupResult(titleRes);
	}
}
