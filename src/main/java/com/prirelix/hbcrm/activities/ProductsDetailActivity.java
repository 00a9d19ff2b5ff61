/*
 * Shows one product's details, lets the user pick a specification, ask for a sample, or add the
 * product to the cart. onCreate removes the window title, reads the product id from the
 * "keyBundleProduct" extra, binds views with their click listeners, and starts a background
 * product load. showProduct reads the product field, so it must run only after that field is
 * filled; it then fills the texts and uses the product's public-price and discount flags with the
 * user's role to decide which price rows show. The specification picker returns under request code
 * 14 into the specification fields.
 */
package com.prirelix.hbcrm.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TableRow;
import android.widget.TextView;

import com.prirelix.hbcrm.R;
import com.prirelix.hbcrm.common.UiUtils;
import com.prirelix.hbcrm.model.Product;
import com.prirelix.hbcrm.model.Specification;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * 产品详细
 */
public class ProductsDetailActivity extends Activity {
	// All views
	private TextView nameLabel, nameValue, salesNum, priceLabel, typeValue, priceValue, factoryPriceText, discountText, categoryValue, perfumeValue, fieldValue, instructionValue,
					 referenceValue, unitText, speciText;
	private ImageView backButton, cartIcon, itemIcon;
	private Button askSampleButton, addToCartButton;
	private TableRow factoryRow, discountRow;
	private ViewGroup specRow;
	private View layoutView;
	// Variables
	boolean pricePublic;
	private boolean discountPublic;
	Product product;
	Specification specification;
	/**
	 * The product id comes from the launching intent; specDescription stays empty until a
	 * specification is picked.
	 */
	String productId, specDescription = "";		//产品ID，规格描述
	HBApplication app;

	/**
	 * Bind views.
	 */
	private void bindViews() {
		app = (HBApplication) getApplication();
		nameLabel = (TextView) findViewById(R.id.tv_product_name_label);
		nameValue = (TextView) findViewById(R.id.tv_product_name_value);
		salesNum = (TextView) findViewById(R.id.tv_product_sales_num);
		priceLabel = (TextView) findViewById(R.id.tv_product_price_label);
		typeValue = (TextView) findViewById(R.id.tv_product_type_value);
		priceValue = (TextView) findViewById(R.id.tv_product_price_value);
		factoryPriceText = (TextView) findViewById(R.id.tv_product_factory_price);
		discountText = (TextView) findViewById(R.id.tv_product_discount);
		categoryValue = (TextView) findViewById(R.id.tv_product_category_value);
		perfumeValue = (TextView) findViewById(R.id.tv_product_perfume_value);
		fieldValue = (TextView) findViewById(R.id.tv_product_field_value);
		instructionValue = (TextView) findViewById(R.id.tv_product_instruction_value);
		referenceValue = (TextView) findViewById(R.id.tv_product_reference_value);
		unitText = (TextView) findViewById(R.id.tv_product_unit);
		speciText = (TextView) findViewById(R.id.tv_speci);
		backButton = (ImageView) findViewById(R.id.iv_back);
		cartIcon = (ImageView) findViewById(R.id.iv_go_to_cart);
		itemIcon = (ImageView) findViewById(R.id.iv_item_icon);
		askSampleButton = (Button) findViewById(R.id.btn_ask_for_sample);
		addToCartButton = (Button) findViewById(R.id.btn_add_to_cart);
		factoryRow = (TableRow) findViewById(R.id.tr_factory);
		discountRow = (TableRow) findViewById(R.id.tr_discount);
		specRow = (ViewGroup) findViewById(R.id.rl_speci);
		specRow.setOnClickListener(new SpecificationClickListener(this));
		askSampleButton.setOnClickListener(new SampleClickListener(this));
		addToCartButton.setOnClickListener(new AddToCartClickListener(this));
		// The cart icon and the add-to-cart button get separate instances of the same listener
		// type.
		cartIcon.setOnClickListener(new AddToCartClickListener(this));
		backButton.setOnClickListener(new ProductsDetailCloseListener(this));
	}

	/**
	 * 显示产品信息
	 */
	@SuppressLint("DefaultLocale")
	final void showProduct() {
		// The image is a square one third of the screen height; a 1920-pixel-tall screen gives 640
		// by 640.
		int size = UiUtils.getScreenSize(this).y / 3;
		android.view.ViewGroup.LayoutParams lp = itemIcon.getLayoutParams();
		lp.width = size;
		lp.height = size;

		// Loading and failure placeholders are set, an empty URI shows the failure image, and
		// loaded images are cached in memory.
		DisplayImageOptions option = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.image_loading).
													showImageOnFail(R.drawable.image_load_failed).
													showImageForEmptyUri(R.drawable.image_load_failed).cacheInMemory(true).build();
		ImageLoader.getInstance().displayImage(product.getMediumImageUrl(), itemIcon, option);
		String promotionPrice = product.getPromotionPrice();		//促销价
		String salesPrice = product.getSalesPrice();				//销售价
		// An empty promotion price falls back to the sales price; promotion "80" and sales "100"
		// give "80", promotion "" gives "100".
		String price = "".equals(promotionPrice) ? salesPrice : promotionPrice;		//交易价格(优先促销价格) 
		String factoryPrice = product.getProductPrice();			//供货价
		// Unit text is the localized per-unit prefix followed by the upper-cased product
		// abbreviation, using the default locale.
		String unit = getString(R.string.unit_yuan_per) + product.getAbbreviation().toUpperCase();		//单位
		// Only the sales and factory prices get the unit appended; the label above shows the bare
		// transaction price.
		salesPrice = salesPrice + unit;
		factoryPrice = factoryPrice + unit;
		nameLabel.setText(product.getProductName());
		nameValue.setText(product.getProductName());
		salesNum.setText(product.getSalesId());
		priceLabel.setText(price);
		factoryPriceText.setText(factoryPrice);
		discountText.setText(product.getDiscount());		//折扣
		typeValue.setText(product.getSalesId());
		categoryValue.setText(product.getProductShape());
		perfumeValue.setText(product.getProductFlavor());
		fieldValue.setText(product.getProductAppliedArea());
		instructionValue.setText(product.getProductUsageMethod());
		referenceValue.setText(product.getProductReferenceDosage());
		unitText.setText(unit);
		// Only the exact string "Y" counts as public, for both flags.
		pricePublic = "Y".equals(product.isPricePublic());
		discountPublic = "Y".equals(product.getIsPriceDiscountPublic());
		// With a public price the sales price is shown; factory price and discount rows also need
		// the channel-customer role and a public discount.
		if (pricePublic) {
			priceValue.setText(salesPrice);
			unitText.setVisibility(View.VISIBLE);
			String roleType = ((HBApplication) getApplication()).getPartyRole().getRoleTypeId();
			// 渠道客户展示供货价格和折扣
			if ("CHANNEL_CUSTOMER".equals(roleType) && discountPublic) {
				factoryRow.setVisibility(View.VISIBLE);
				discountRow.setVisibility(View.VISIBLE);
			} else {
				factoryRow.setVisibility(View.GONE);
				discountRow.setVisibility(View.GONE);
			}
		} else {
			// Without a public price the label is hidden, the add button is relabelled to ask for
			// a price, and the cart icon and both extra price rows are hidden.
			priceLabel.setVisibility(View.GONE);
			priceValue.setText(R.string.price_not_available);
			unitText.setVisibility(View.INVISIBLE);
			addToCartButton.setText(R.string.ask_for_price);
			cartIcon.setVisibility(View.INVISIBLE);
			factoryRow.setVisibility(View.GONE);
			discountRow.setVisibility(View.GONE);
		}
	}

	private void loadData() {
		loadProduct();
	}

	/**
	 * Load product information
	 */
	private void loadProduct() {
		// A fresh cached thread pool per call runs the load task once.
		AsyncTask<String, ?, ?> mTask = new LoadProductTask(this, this, layoutView);
		Executor mExecutor = Executors.newCachedThreadPool();
		mTask.executeOnExecutor(mExecutor, "");
	}

	/**
	 * Load required specification.
	 */
	final void addToCart() {
		// Runs AddToCartTask on a fresh cached thread pool; package-visible so the click listeners
		// can call it.
		AsyncTask<String, ?, ?> mTask = new AddToCartTask(this, this, layoutView);		//添加到购物车
		Executor mExecutor = Executors.newCachedThreadPool();
		mTask.executeOnExecutor(mExecutor, "");
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK) {
			// Request 14 is the specification picker; its description is shown and kept in
			// specDescription.
			if (requestCode == 14) {// Specification 规范
				specification = (Specification) data.getSerializableExtra("keyBundleData");
				specDescription = specification.getEnumDescription();
				speciText.setText(specDescription);
			}
		}
	}

	@SuppressLint("InflateParams")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Called before setContentView, which Android requires for window features.
		requestWindowFeature(Window.FEATURE_NO_TITLE);		//取消标题栏
		super.onCreate(savedInstanceState);
		layoutView = getLayoutInflater().inflate(R.layout.activity_products_detail, null);
		setContentView(layoutView);
		// Read before bindViews and loadData so the product id is already set when the load
		// starts.
		productId = getIntent().getStringExtra("keyBundleProduct");
		bindViews();
		loadData();
	}
}
