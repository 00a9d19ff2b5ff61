/*
 * Shows the details of one customization request. It reads the request key from the launching
 * intent, binds the detail text views, and starts CustomizeDetailLoadTask on a background executor
 * with the activity and the inflated root view. appendUnit adds the price unit to a price text.
 */
package com.prirelix.hbcrm.activities;

import android.app.ActionBar;
import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.prirelix.hbcrm.R;
import com.prirelix.hbcrm.model.RequirementDetail;

import java.util.concurrent.Executors;

public class CustomizeDetailActivity extends Activity {
    String dataKey;
    RequirementDetail requirementDetail;
    TextView orderId;
    TextView time;
    TextView orderStatus;
    TextView fields;
    TextView flavor;
    TextView characters;
    TextView needSamplesAmount;
    TextView needProducts;
    TextView highestPrice;
    TextView remark;
    private View contentView;

    /**
     * The unit is the yuan-per string followed by the kg string. If the input contains the "above"
     * string, the unit goes just before it; otherwise it goes at the end. Example: "50" plus
     * "above" becomes "50" plus unit plus "above", and a plain "50" becomes "50" plus unit.
     */
    final String appendUnit(String input) {
        String unit = getString(R.string.unit_yuan_per) + getString(R.string.unit_kg);
        String above = getString(R.string.above);
        if (input.contains(above)) {
            input = input.replace(above, unit + above);
        } else {
            input += unit;
        }
        return input;
    }

    private void loadDetail() {
        startLoad();
    }

    private void setupActionBar() {
        ActionBar bar = getActionBar();
        bar.setCustomView(R.layout.action_bar_standard);
        bar.setDisplayShowTitleEnabled(false);
        bar.setDisplayShowHomeEnabled(false);
        bar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        ImageView back = (ImageView) bar.getCustomView().findViewById(R.id.btn_back);
        TextView title = (TextView) bar.getCustomView().findViewById(R.id.tv_customize_title);
        title.setText(R.string.customize_details);
        back.setOnClickListener(new CustomizeDetailBackListener(this));
    }

    private void bindViews() {
        dataKey = getIntent().getStringExtra("keyBundleData");
        orderId = (TextView) findViewById(R.id.tv_customize_order_id);
        time = (TextView) findViewById(R.id.tv_customize_time);
        orderStatus = (TextView) findViewById(R.id.tv_customize_order_status);
        fields = (TextView) findViewById(R.id.tv_fields);
        flavor = (TextView) findViewById(R.id.tv_flavor);
        characters = (TextView) findViewById(R.id.tv_characters);
        needSamplesAmount = (TextView) findViewById(R.id.tv_need_samples_amount);
        needProducts = (TextView) findViewById(R.id.tv_need_products);
        highestPrice = (TextView) findViewById(R.id.tv_highest_price);
        remark = (TextView) findViewById(R.id.tv_remark);
    }

    private void startLoad() {
        new CustomizeDetailLoadTask(this, this, contentView).executeOnExecutor(
                Executors.newCachedThreadPool(), new String[] { "" });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The root view is kept in a field so startLoad can hand it to the load task.
        contentView = getLayoutInflater().inflate(R.layout.activity_customize_detail, null);
        setContentView(contentView);
        setupActionBar();
        // The views and dataKey are bound before loadDetail starts the task.
        bindViews();
        loadDetail();
    }
}
