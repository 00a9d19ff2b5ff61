/*
 * Shows one order's details, filled in asynchronously. bindViews looks up every view, then starts
 * LoadOrderTask and DetailCustomerInfoTask, each given rootView and run on a new cached thread
 * pool. The package-private show methods write header, contact, feedback and shipping data into
 * those views, so bindViews must run before any of them. A RESULT_OK for request code 18 reloads
 * the order, hides the bottom bar and sets orderChanged, which onBackPressed reports to the caller
 * as RESULT_OK.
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
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.prirelix.hbcrm.R;
import com.prirelix.hbcrm.model.Order;
import com.prirelix.hbcrm.model.OrderContactInfo;
import com.prirelix.hbcrm.model.OrderFeedback;
import com.prirelix.hbcrm.model.OrderFeedbackListItem;
import com.prirelix.hbcrm.model.OrderHeader;
import com.prirelix.hbcrm.model.Shipping;
import com.prirelix.hbcrm.view.EmbededListView;

import java.util.ArrayList;
import java.util.concurrent.Executors;

@SuppressLint("InflateParams")
public class OrderDetailsActivity extends Activity {

    TextView receiveCompany;
    TextView companyAddress;
    TextView contactPerson;
    TextView contactNumber;
    Button feedbackButton;
    Order order;
    private Button historyButton;
    ListView productList;
    ScrollView scrollView;
    private EmbededListView deliveryList;
    private TextView totalPrice;
    private TextView invoiceType;
    private TextView invoiceTitle;
    private TextView orderRemark;
    private View rootView;
    private TextView orderNumber;
    private TextView orderDate;
    private TextView orderType;
    private TextView orderStatus;
    private TextView receiverName;
    private TextView receiverPhone;
    private TextView receiveAddress;
    private TextView customerFeedback;
    private TextView salesFeedback;
    private TextView satisfactionView;
    private ViewGroup contactPersonLayout;

    ViewGroup feedbackLayout;
    private ViewGroup totalLayout;
    private ViewGroup invoiceLayout;

    /**
     * Set after a successful request-18 result and read once by onBackPressed to choose the result
     * code.
     */
    boolean orderChanged = false;

    private void setupActionBar() {
        ActionBar actionBar = getActionBar();
        actionBar.setCustomView(R.layout.action_bar_standard);
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);

        ImageView backButton = (ImageView) actionBar.getCustomView().findViewById(R.id.btn_back);
        TextView title = (TextView) actionBar.getCustomView().findViewById(R.id.tv_customize_title);
        title.setText(R.string.order_details);
        backButton.setOnClickListener(new BackClickListener(this));
    }

    /**
     * Made visible by showOrderHeader for a goods-sent sales order or a sample-sent order, and
     * made invisible again after a request-18 result.
     */
    private ViewGroup bottomBar;

    void showContactInfo(OrderContactInfo contactInfo) {
        receiverName.setText(contactInfo.getAskForName());
        receiveAddress.setText(contactInfo.getAddress());
        receiverPhone.setText(contactInfo.getContactNumber());
    }

    final void showFeedback(OrderFeedback orderFeedback, ArrayList<OrderFeedbackListItem> orderFeedbackListItems) {
        customerFeedback.setText(orderFeedback.getCustomerFeedback());
        salesFeedback.setText(orderFeedback.getSalesFeedback());
        // Only the exact string "Y" counts as satisfied; null or any other value shows the
        // not-satisfied text.
        satisfactionView.setText("Y".equals(orderFeedback.getIsCustomerSatisfied()) ? R.string.sample_satisfied : R.string.sample_not_satisfied);

        // The history button gets its listener only here, so until feedback has been shown this
        // activity gives it no click handling.
        historyButton.setOnClickListener(new FeedbackHistoryClickListener(this, orderFeedbackListItems));
    }

    void showOrderHeader(OrderHeader orderHeader) {
        orderNumber.setText(orderHeader.getOrderId());
        orderDate.setText(orderHeader.getOrderDate());
        orderType.setText(orderHeader.getOrderType());
        String orderStatusDescription = orderHeader.getOrderStatus();
        orderStatus.setText(orderStatusDescription);
        orderRemark.setText(orderHeader.getMemo());


        // The order type is matched against a localized string; only sales orders make the total,
        // invoice and purchase-contact sections visible, while other types leave them as the
        // layout defines them.
        if (getString(R.string.order_sales).equals(orderHeader.getOrderType())) {
            invoiceType.setText(orderHeader.getInvoiceType());
            invoiceTitle.setText(orderHeader.getInvoiceTitle());

            totalLayout.setVisibility(View.VISIBLE);
            invoiceLayout.setVisibility(View.VISIBLE);
            contactPersonLayout.setVisibility(View.VISIBLE);
            totalPrice.setText(orderHeader.getGrandTotal());

            // For example, a sales order with the goods-sent status shows the bottom bar, and a
            // non-sales order shows it only with the sample-sent status; any other combination
            // leaves it unchanged.
            if (getString(R.string.order_state_goods_sent).equals(orderStatusDescription)) {
                bottomBar.setVisibility(View.VISIBLE);
            }
        } else if (getString(R.string.order_state_sample_sent).equals(orderStatusDescription)) {
            bottomBar.setVisibility(View.VISIBLE);
        }
    }

    void showShipping(ArrayList<Shipping> shippings) {
        // A new adapter replaces the previous one, so a reload replaces the list instead of
        // appending to it.
        deliveryList.setAdapter(new ShippingAdapter(this, shippings));
    }

    @SuppressLint("CutPasteId")
    private void bindViews() {
        scrollView = (ScrollView) findViewById(R.id.sv);
        contactPersonLayout = (ViewGroup) findViewById(R.id.rl_contact_person);
        totalLayout = (ViewGroup) findViewById(R.id.rl_total);
        invoiceLayout = (ViewGroup) findViewById(R.id.rl_invoice);
        feedbackLayout = (ViewGroup) findViewById(R.id.rl_feedback);
        bottomBar = (ViewGroup) findViewById(R.id.rl_bottom_bar);
        deliveryList = (EmbededListView) findViewById(R.id.lv_delivery);
        orderNumber = (TextView) findViewById(R.id.tv_order_number);
        orderDate = (TextView) findViewById(R.id.tv_order_date);
        orderType = (TextView) findViewById(R.id.tv_order_type);
        orderStatus = (TextView) findViewById(R.id.tv_order_status);
        // Receiver information.
        receiverName = (TextView) findViewById(R.id.tv_receiver_value);
        receiverPhone = (TextView) findViewById(R.id.tv_receiver_phone);
        receiveAddress = (TextView) findViewById(R.id.tv_receive_address_value);
        // Purchase company information.
        receiveCompany = (TextView) findViewById(R.id.tv_receive_company_value);
        companyAddress = (TextView) findViewById(R.id.tv_company_address_value);
        contactPerson = (TextView) findViewById(R.id.tv_contact_person_value);
        contactNumber = (TextView) findViewById(R.id.tv_contact_number_value);
        // Price.
        totalPrice = (TextView) findViewById(R.id.tv_totaol_price);
        // Invoice information.
        invoiceType = (TextView) findViewById(R.id.tv_invoice_type);
        invoiceTitle = (TextView) findViewById(R.id.tv_invoice_title);
        // Additional information.
        orderRemark = (TextView) findViewById(R.id.tv_order_remark);
        // Feedback information.
        customerFeedback = (TextView) findViewById(R.id.tv_fb_c);
        salesFeedback = (TextView) findViewById(R.id.tv_fb_s);
        satisfactionView = (TextView) findViewById(R.id.tv_fb_sat);
        historyButton = (Button) findViewById(R.id.btn_fb_history);
        feedbackButton = (Button) findViewById(R.id.btn_feed_back);
        productList = (ListView) findViewById(R.id.lv_products);

        // Both tasks are started back to back and may finish in either order, so each one fills in
        // only its own views.
        loadOrder();
        loadCustomerInfo();
        
        scrollView.smoothScrollTo(0, 0);
    }

    private void loadCustomerInfo() {
    	DetailCustomerInfoTask detailCustomerInfoTask = new DetailCustomerInfoTask(this, this, rootView);
        detailCustomerInfoTask.executeOnExecutor(Executors.newCachedThreadPool(), new String[] { "" });
    }

    private void loadOrder() {
        LoadOrderTask task = new LoadOrderTask(this, this, rootView);
        task.executeOnExecutor(Executors.newCachedThreadPool(), new String[] { "" });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 18:
                    loadOrder();
                    // INVISIBLE rather than GONE, so the bar keeps its space in the layout while
                    // the order reloads.
                    bottomBar.setVisibility(View.INVISIBLE);
                    orderChanged = true;
                    break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        if (orderChanged) {
            // Cleared before finishing, so the changed state is reported only once.
            orderChanged = false;
            setResult(RESULT_OK);
        } else {
            setResult(RESULT_CANCELED);
        }

        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept in a field because both load tasks are given this root view.
        rootView = getLayoutInflater().inflate(R.layout.activity_order_details, null);

        setContentView(rootView);

        setupActionBar();
        bindViews();
    }
}
