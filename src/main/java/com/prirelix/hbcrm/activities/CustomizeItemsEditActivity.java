/*
 * Edits a single customization value on one reusable screen. The caller chooses which editor
 * appears through an integer edit type and passes the current value, a title resource and a flag
 * through intent extras. bindViews shows the editor for that type: a multi-select grid, a list, a
 * free-text box, a date and time picker, or a date picker alone. Goods fields and specifications
 * are loaded by background tasks that get this activity and the root view. The click listeners and
 * the confirm button work on the lists and views kept in the package-private fields.
 */
package com.prirelix.hbcrm.activities;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.TimePicker;

import com.prirelix.hbcrm.R;
import com.prirelix.hbcrm.model.GoodsField;
import com.prirelix.hbcrm.model.InvoiceType;
import com.prirelix.hbcrm.model.Specification;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.Executors;

public class CustomizeItemsEditActivity extends Activity {
    /**
     * Intent extra keyBundleEditType, 0 when absent; bindViews handles 0, 1, 2, 4, 9, 14, 15, 16,
     * 21 and 22, and any other value shows no editor.
     */
    int editType;
    /**
     * The incoming value, never null after onCreate; for type 0 it is a comma-separated list of
     * choices.
     */
    String data;
    EditText editText;
    GridView fieldGrid;
    ListView itemList;
    ImageView clearButton;
    boolean natural;
    DatePicker datePicker;
    TimePicker timePicker;
    private Button doneButton;
    private int titleRes;
    private ViewGroup editParent;
    private View rootView;
    private ViewGroup timePickerLayout;
    private HBApplication app;
    ArrayList<GoodsField> goodsFields = new ArrayList<GoodsField>();
    /**
     * Starts as the choices split out of data for type 0, for example "a,b" gives ["a", "b"].
     */
    ArrayList<String> selectedValues = new ArrayList<String>();
    ArrayList<GoodsField> selectedGoods = new ArrayList<GoodsField>();
    ArrayList<Specification> specifications = new ArrayList<Specification>();
    ArrayList<InvoiceType> invoiceTypes = new ArrayList<InvoiceType>();

    private void setupActionBar() {
        ActionBar bar = getActionBar();
        bar.setCustomView(R.layout.action_bar_standard);
        bar.setDisplayShowTitleEnabled(false);
        bar.setDisplayShowHomeEnabled(false);
        bar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        ImageView back = (ImageView) bar.getCustomView().findViewById(R.id.btn_back);
        TextView title = (TextView) bar.getCustomView().findViewById(R.id.tv_customize_title);
        title.setText(titleRes);
        back.setOnClickListener(new CustomizeItemsCancelListener(this));
    }

    private void bindViews() {
        editText = (EditText) findViewById(R.id.et_contents);
        fieldGrid = (GridView) findViewById(R.id.gv_fields);
        editParent = (ViewGroup) findViewById(R.id.rl_edit_parent);
        itemList = (ListView) findViewById(R.id.lv_items);
        clearButton = (ImageView) findViewById(R.id.iv_clear);
        timePickerLayout = (ViewGroup) findViewById(R.id.ll_time_picker);
        datePicker = (DatePicker) findViewById(R.id.datePicker1);
        timePicker = (TimePicker) findViewById(R.id.timePicker1);
        // Dates after the moment the screen opens cannot be picked.
        datePicker.setMaxDate(System.currentTimeMillis());
        timePicker.setIs24HourView(true);

        doneButton = (Button) findViewById(R.id.btn_done);
        // the edit type chosen by the caller decides which editor is shown
        if (editType == 0) {
            fieldGrid.setVisibility(View.VISIBLE);
            doneButton.setVisibility(View.VISIBLE);
            // Wrapped in a new ArrayList because the list from Arrays.asList has a fixed size and
            // cannot take added or removed choices.
            selectedValues = new ArrayList<String>(Arrays.asList(data.split(",")));
            fieldGrid.setOnItemClickListener(new CustomizeItemsFieldToggleListener(this));
            loadFieldOptions();
        } else if (1 == editType) {
            itemList.setVisibility(View.VISIBLE);
            itemList.setOnItemClickListener(new CustomizeItemsFieldSelectListener(this));
            loadFieldOptions();
        } else if (2 == editType) {
            itemList.setVisibility(View.VISIBLE);
            itemList.setAdapter(new RangeAdapter(this));
            itemList.setOnItemClickListener(new CustomizeItemsRangeSelectListener(this));
        } else if (14 == editType) {
            itemList.setVisibility(View.VISIBLE);
            itemList.setAdapter(new SpecificationAdapter(this));
            itemList.setOnItemClickListener(new CustomizeItemsSpecSelectListener(this));
            loadSpecifications();
        } else if (9 == editType) {
            editParent.setVisibility(View.VISIBLE);
            editText.setText(data);
            doneButton.setVisibility(View.VISIBLE);
        } else if (15 == editType) {
            editParent.setVisibility(View.VISIBLE);
            editText.setText(data);
            doneButton.setVisibility(View.VISIBLE);
        } else if (4 == editType) {
            // The two invoice types are fixed, each with a code and a display label, and are not
            // loaded from elsewhere.
            invoiceTypes.add(new InvoiceType("TAX_ADD_INVOICE", "增值税发票"));
            invoiceTypes.add(new InvoiceType("COMMON_INVOICE", "普通发票"));
            itemList.setVisibility(View.VISIBLE);
            itemList.setAdapter(new InvoiceTypeAdapter(this, invoiceTypes));
            itemList.setOnItemClickListener(new CustomizeItemsInvoiceSelectListener(this));
        } else if (16 == editType) {
            timePickerLayout.setVisibility(View.VISIBLE);
            doneButton.setVisibility(View.VISIBLE);
        } else if (21 == editType || 22 == editType) {
            timePickerLayout.setVisibility(View.VISIBLE);
            timePicker.setVisibility(View.GONE);
            doneButton.setVisibility(View.VISIBLE);
        }

        // Sets the starting state from the text already filled in; the clear button is visible
        // only when the box is not empty.
        clearButton.setVisibility("".equals(editText.getText().toString()) ? View.INVISIBLE
                : View.VISIBLE);
        clearButton.setOnClickListener(new CustomizeItemsClearListener(this));
        doneButton.setOnClickListener(new CustomizeItemsConfirmListener(this));
        editText.addTextChangedListener(new ItemsEditTextWatcher(this));
    }

    private void loadFieldOptions() {
        new CustomizeItemsGoodsLoadTask(this, this, rootView).executeOnExecutor(
                Executors.newCachedThreadPool(), new String[] { "" });
    }

    private void loadSpecifications() {
        new CustomizeItemsSpecLoadTask(this, this, rootView).executeOnExecutor(
                Executors.newCachedThreadPool(), new String[] { "" });
    }

    @SuppressLint("InflateParams")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept so the load tasks get the root view.
        rootView = getLayoutInflater().inflate(R.layout.activity_customize_items_edit, null);
        setContentView(rootView);
        this.app = (HBApplication) this.getApplication();
        editType = getIntent().getIntExtra("keyBundleEditType", 0);
        data = getIntent().getStringExtra("keyBundleData");
        // A missing value becomes an empty string, so the split and setText calls in bindViews
        // never get null.
        if (data == null) {
            data = "";
        }

        // Read before setupActionBar, which sets the title from it.
        titleRes = getIntent().getIntExtra("keyBundleTitle", 0);
        natural = getIntent().getBooleanExtra("keyBundleNatural", false);
        setupActionBar();
        bindViews();
    }

}
