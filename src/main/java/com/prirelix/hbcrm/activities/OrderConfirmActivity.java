/*
 * Shows an order confirmation screen built from a list of cart items passed in the launching
 * Intent, sums their prices, and lets the user edit receiver, purchasing company and invoice
 * details before submitting. onCreate inflates the layout into rootView, then runs setupActionBar
 * and bindViews. bindViews attaches listener objects that are given this activity, computes the
 * total and finally starts CustomerInfoLoadTask. buildDetailRows packs the current receiver or
 * company fields into key/value rows, and onActivityResult writes returned rows back into the same
 * fields by index, so the two must keep the same row order. submitOrder starts SubmitOrderTask
 * with rootView on its own thread pool.
 */
package com.prirelix.hbcrm.activities;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.prirelix.hbcrm.R;
import com.prirelix.hbcrm.model.CustomerBasicInfo;
import com.prirelix.hbcrm.model.InvoiceType;
import com.prirelix.hbcrm.model.SalesOrder;
import com.prirelix.hbcrm.model.ShoppingCartItem;
import com.prirelix.hbcrm.view.ShoppingCartAdapter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.Executors;

@SuppressLint("InflateParams")
public class OrderConfirmActivity extends Activity {

    private ViewGroup contactPersonLayout;
    TextView receiverValue;
    TextView receiverPhone;
    TextView receiveAddress;
    CheckBox invoiceSwitch;
    ViewGroup titleBar;
    ViewGroup invoiceLayout;
    EditText invoiceTitle;
    /**
     * Starts as an empty list but bindViews replaces it with the Intent extra, so a missing extra
     * leaves it null and the price loop throws.
     */
    ArrayList<ShoppingCartItem> cartItems = new ArrayList<ShoppingCartItem>();
    private ListView listView;
    TextView receiveCompany;
    TextView companyAddress;
    TextView contactPerson;
    TextView contactNumber;
    private TextView true_total_price;
    private TextView total_price;
    EditText orderRemark;
    private TextView invoiceType;
    private Button createOrderButton;
    CustomerBasicInfo customerInfo;
    /**
     * Set in onActivityResult for request code 4; null until an invoice type has been picked
     * there.
     */
    InvoiceType selectedInvoiceType;
    SalesOrder salesOrder;

    private View rootView;

    boolean invoiceTitleValid = true;

    @SuppressWarnings("unchecked")
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent and kept in a field because both async tasks receive this root
        // view.
        rootView = getLayoutInflater().inflate(R.layout.activity_order_confirm, null);

        setContentView(rootView);

        setupActionBar();
        bindViews();
    }

    @SuppressWarnings("unchecked")
	final ArrayList<HashMap<String, String>> buildDetailRows(int editType) {
        ArrayList<HashMap<String, String>> rows = new ArrayList<HashMap<String, String>>();

        if (editType == 0) {
            HashMap<String, String> row1 = new HashMap<String, String>();
            row1.put("map_key", getString(R.string.receiver_without_colon));
            row1.put("map_value", receiverValue.getText().toString());
            rows.add(row1);

            HashMap<String, String> row2 = new HashMap<String, String>();
            row2.put("map_key", getString(R.string.contact_number_without_colon));
            row2.put("map_value", receiverPhone.getText().toString());
            rows.add(row2);

            HashMap<String, String> row3 = new HashMap<String, String>();
            row3.put("map_key", getString(R.string.receive_address_without_colon));
            row3.put("map_value", receiveAddress.getText().toString());
            rows.add(row3);
        } else {
            HashMap<String, String> row1 = new HashMap<String, String>();
            row1.put("map_key", getString(R.string.purchase_company_without_colon));
            row1.put("map_value", receiveCompany.getText().toString());
            rows.add(row1);

            HashMap<String, String> row2 = new HashMap<String, String>();
            row2.put("map_key", getString(R.string.company_address_without_colon));
            row2.put("map_value", companyAddress.getText().toString());
            rows.add(row2);

            HashMap<String, String> row3 = new HashMap<String, String>();
            row3.put("map_key", getString(R.string.contact_person_without_colon));
            row3.put("map_value", contactPerson.getText().toString());
            rows.add(row3);

            HashMap<String, String> row4 = new HashMap<String, String>();
            row4.put("map_key", getString(R.string.contact_number_without_colon));
            row4.put("map_value", contactNumber.getText().toString());
            rows.add(row4);
        }

        return rows;
    }

    private void setupActionBar() {
        ActionBar actionBar = getActionBar();
        actionBar.setCustomView(R.layout.action_bar_standard);
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayShowHomeEnabled(false);
        // setDisplayOptions replaces every display flag, so after this only the custom view from
        // action_bar_standard is shown.
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);

        ImageView backButton = (ImageView) actionBar.getCustomView().findViewById(R.id.btn_back);
        TextView title = (TextView) actionBar.getCustomView().findViewById(R.id.tv_customize_title);
        title.setText(R.string.confirm_order);
        backButton.setOnClickListener(new CloseClickListener(this));
    }

    private void bindViews() {
    	@SuppressWarnings("unchecked")
		ArrayList<ShoppingCartItem> extraItems =
                (ArrayList<ShoppingCartItem>) getIntent().getSerializableExtra("keyBundleData");
    	cartItems = extraItems;
        listView = (ListView) findViewById(R.id.lv_products);
        contactPersonLayout = (ViewGroup) findViewById(R.id.rl_contact_person);
        receiverValue = (TextView) findViewById(R.id.tv_receiver_value);
        receiverPhone = (TextView) findViewById(R.id.tv_receiver_phone);
        receiveAddress = (TextView) findViewById(R.id.tv_receive_address_value);
        receiveCompany = (TextView) findViewById(R.id.tv_receive_company_value);
        companyAddress = (TextView) findViewById(R.id.tv_company_address_value);
        contactPerson = (TextView) findViewById(R.id.tv_contact_person_value);
        contactNumber = (TextView) findViewById(R.id.tv_contact_number_value);
        true_total_price = (TextView) findViewById(R.id.tv_totaol_price_1);
        total_price = (TextView) findViewById(R.id.tv_totaol_price_2);
        
        invoiceSwitch = (CheckBox) findViewById(R.id.cb_switch);
        invoiceLayout = (ViewGroup) findViewById(R.id.rl_invoice);
        titleBar = (ViewGroup) findViewById(R.id.rl_bar_3);
        invoiceTitle = (EditText) findViewById(R.id.et_invoice_title);
        invoiceType = (TextView) findViewById(R.id.tv_invoice_type);
        orderRemark = (EditText) findViewById(R.id.et_order_remark);
        createOrderButton = (Button) findViewById(R.id.btn_create_order);

        contactPersonLayout.setOnClickListener(new AddressEditClickListener(this));
        // The adapter gets the same list instance that the price loop below sums.
        listView.setAdapter(new ShoppingCartAdapter(OrderConfirmActivity.this, cartItems));
        invoiceLayout.setOnClickListener(new InvoiceTypeEditClickListener(this));
        createOrderButton.setOnClickListener(new SubmitOrderClickListener(this));
        invoiceSwitch.setOnCheckedChangeListener(new InvoiceCheckedChangeListener(this));

        // Visibility follows the switch only as it is at startup; the focus listener on the
        // invoice title is attached only when the switch starts checked.
        if (invoiceSwitch.isChecked()) {
            titleBar.setVisibility(View.VISIBLE);
            invoiceLayout.setVisibility(View.VISIBLE);
            invoiceTitle.setOnFocusChangeListener(new FieldFocusChangeListener(this));
        } else {
            titleBar.setVisibility(View.GONE);
            invoiceLayout.setVisibility(View.GONE);
        }

        // Specification ids have the form "<a>KG<b>"; the weight factor is a * b.
        BigDecimal price = new BigDecimal(0);
        // Example: spec "5KG4", quantity 3 and price 2.5 give factor 5*4 = 20 and line total
        // 3*2.5*20 = 150.0. A spec with no "KG", or nothing after it such as "5KG", splits into
        // one part, so specParts[1] throws. Each part must parse as a decimal number.
        BigDecimal amount, factor;
        // amount and factor are reused each pass: first the two spec numbers give the factor, then
        // amount becomes quantity times unit price times factor and is added to price.
        for (int i = 0; i < cartItems.size(); i++) {
        	String unit = cartItems.get(i).getSpecificationId();
        	String[] specParts = unit.split("KG");
        	
        	factor = new BigDecimal(specParts[0]);
        	amount = new BigDecimal(specParts[1]);
        	factor = factor.multiply(amount);
        	
        	amount = new BigDecimal(cartItems.get(i).getQuantity());
        	BigDecimal itemPrice = new BigDecimal(cartItems.get(i).getItemProductPrice());
        	amount = amount.multiply(itemPrice);
        	
        	amount = amount.multiply(factor);
        	price = price.add(amount);
		}
        // Both price views show the same unrounded sum.
        true_total_price.setText(String.valueOf(price));
        total_price.setText(String.valueOf(price));
        
        ((ScrollView) findViewById(R.id.sv)).smoothScrollTo(0, 0);

        // Started last, after every view reference above has been assigned.
        loadCustomerInfo();
    }

    private void loadCustomerInfo() {
        CustomerInfoLoadTask task = new CustomerInfoLoadTask(this, this, rootView);
        // Each call creates a new cached thread pool; the single empty string is the only argument
        // passed to the task.
        task.executeOnExecutor(Executors.newCachedThreadPool(), new String[] { "" });
    }

    /**
     * Every call builds and starts a fresh SubmitOrderTask on a new pool, independent of any
     * earlier one.
     */
    final void submitOrder() {
        SubmitOrderTask task = new SubmitOrderTask(this, this, rootView);
        task.executeOnExecutor(Executors.newCachedThreadPool(), new String[] { "" });
    }

    @SuppressWarnings("unchecked")
	@Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results other than RESULT_OK, and request codes other than 0, 1 and 4, leave every field
        // unchanged.
        if (resultCode == RESULT_OK) {
            ArrayList<HashMap<String, String>> bundleData;
            switch (requestCode) {
                case 0:
                    // Expects the three rows in buildDetailRows(0) order: receiver, phone,
                    // address.
                    bundleData = (ArrayList<HashMap<String, String>>) data.getSerializableExtra("keyBundleData");
                    receiverValue.setText(bundleData.get(0).get("map_value"));
                    receiverPhone.setText(bundleData.get(1).get("map_value"));
                    receiveAddress.setText(bundleData.get(2).get("map_value"));
                    break;
                case 1:
                    // Expects the four rows in buildDetailRows(1) order: company, address, contact
                    // person, phone.
                    bundleData = (ArrayList<HashMap<String, String>>) data.getSerializableExtra("keyBundleData");
                    receiveCompany.setText(bundleData.get(0).get("map_value"));
                    companyAddress.setText(bundleData.get(1).get("map_value"));
                    contactPerson.setText(bundleData.get(2).get("map_value"));
                    contactNumber.setText(bundleData.get(3).get("map_value"));
                    break;
                case 4:
                    // Here the extra is a single InvoiceType rather than a row list; its
                    // description is what the user sees.
                    selectedInvoiceType = (InvoiceType) data.getSerializableExtra("keyBundleData");
                    invoiceType.setText(selectedInvoiceType.getInvoiceTypeDescription());
                    break;
            }
        }
    }
}
