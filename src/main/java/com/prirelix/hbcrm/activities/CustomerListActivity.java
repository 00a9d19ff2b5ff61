/*
 * Shows the customer list with an alphabetical side index that scrolls the list while the user
 * touches or drags across its letters. onCreate builds a flat list from the application's customer
 * outlines, with a header entry inserted before each run of customers sharing a head char, and
 * gives that list to the adapter. bindViews wires the 27 index letters, the search box and the
 * item click listener. Touches on a letter go through onTouch, which finds that letter's header
 * position through findGroupIndex and scrolls there. The letter bounds are measured once, on the
 * first touch, and cached in keyMaps.
 */
package com.prirelix.hbcrm.activities;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.app.Activity;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.prirelix.hbcrm.R;
import com.prirelix.hbcrm.model.CustomerOutline;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

public class CustomerListActivity extends Activity implements View.OnTouchListener {
    /**
     * Bound to the adapter in bindViews, so it needs outlines to be built first.
     */
    ListView customerList;
    ViewGroup indexBar;
    ArrayList<CustomerOutline> customers = new ArrayList<CustomerOutline>();
    /**
     * Sorted customers with a header entry before each group, for example [A-header, Adams, Allen,
     * B-header, Brown]; null until buildOutlineList runs.
     */
    ArrayList<CustomerOutline> outlines;
    /**
     * The 26 letter views plus the "other" view, in A–Z order.
     */
    private ArrayList<TextView> indexViews = new ArrayList<TextView>();
    /**
     * One map per index letter holding its on-screen Rect ("keyMapRect") and its label
     * ("keyMapIndex"); empty until the first touch on the index.
     */
    private ArrayList<HashMap<String, Object>> keyMaps = new ArrayList<HashMap<String, Object>>();
    private TextView indexHint;

    /**
     * Scans outlines for the first entry marked as index whose group name equals name, and returns
     * its position or -1. With the example list above, "B" gives 3.
     */
    private int findGroupIndex(String name) {
        int res = -1;
        for (int i = 0; i < outlines.size(); i++) {
            CustomerOutline outline = outlines.get(i);
            if (!outline.isIndex()) {
                continue;
            }

            if (name.equals(outline.getGroupName())) {
                res = i;
                break;
            }
        }
        return res;
    }

    private void setupActionBar() {
        ActionBar bar = getActionBar();
        bar.show();
        bar.setCustomView(R.layout.action_bar_add);
        bar.setDisplayShowTitleEnabled(false);
        bar.setDisplayShowHomeEnabled(false);
        bar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        TextView title = (TextView) bar.getCustomView().findViewById(R.id.tv_customize_title);
        title.setText(R.string.customer_name_without_colon);

        ImageView back = (ImageView) bar.getCustomView().findViewById(R.id.iv_back);
        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(new CustomerListCancelListener(this));
    }

    private void bindViews() {
        customerList = (ListView) findViewById(R.id.lv_customers);
        customerList.setAdapter(new CustomerListAdapter(this, outlines));
        indexBar = (ViewGroup) findViewById(R.id.ll_index);
        indexHint = (TextView) findViewById(R.id.tv_index);
        keyMaps.clear();
        indexViews.clear();
        indexViews.add((TextView) findViewById(R.id.tv_a));
        indexViews.add((TextView) findViewById(R.id.tv_b));
        indexViews.add((TextView) findViewById(R.id.tv_c));
        indexViews.add((TextView) findViewById(R.id.tv_d));
        indexViews.add((TextView) findViewById(R.id.tv_e));
        indexViews.add((TextView) findViewById(R.id.tv_f));
        indexViews.add((TextView) findViewById(R.id.tv_g));
        indexViews.add((TextView) findViewById(R.id.tv_h));
        indexViews.add((TextView) findViewById(R.id.tv_i));
        indexViews.add((TextView) findViewById(R.id.tv_j));
        indexViews.add((TextView) findViewById(R.id.tv_k));
        indexViews.add((TextView) findViewById(R.id.tv_l));
        indexViews.add((TextView) findViewById(R.id.tv_m));
        indexViews.add((TextView) findViewById(R.id.tv_n));
        indexViews.add((TextView) findViewById(R.id.tv_o));
        indexViews.add((TextView) findViewById(R.id.tv_p));
        indexViews.add((TextView) findViewById(R.id.tv_q));
        indexViews.add((TextView) findViewById(R.id.tv_r));
        indexViews.add((TextView) findViewById(R.id.tv_s));
        indexViews.add((TextView) findViewById(R.id.tv_t));
        indexViews.add((TextView) findViewById(R.id.tv_u));
        indexViews.add((TextView) findViewById(R.id.tv_v));
        indexViews.add((TextView) findViewById(R.id.tv_w));
        indexViews.add((TextView) findViewById(R.id.tv_x));
        indexViews.add((TextView) findViewById(R.id.tv_y));
        indexViews.add((TextView) findViewById(R.id.tv_z));
        indexViews.add((TextView) findViewById(R.id.tv_other));
        for (int i = 0; i < indexViews.size(); i++) {
            indexViews.get(i).setOnTouchListener(this);
        }

        EditText search = (EditText) findViewById(R.id.et_search);
        search.setOnEditorActionListener(new CustomerSearchEditorListener(this, search));
        View hintView = findViewById(R.id.ll_hint_view_0);
        View clear = findViewById(R.id.iv_clear);
        clear.setOnClickListener(new CustomerSearchClearListener(this, search));
        search.addTextChangedListener(new SearchTextWatcher(this, hintView, clear));
        customerList.setOnItemClickListener(new CustomerItemClickListener(this));
    }

    /**
     * The bar tint and the hint letter change even when no group matches; only the list position
     * is left alone when the result is -1.
     */
    private void scrollToGroup(String group) {
        int position = findGroupIndex(group);
        indexBar.setBackgroundColor(getResources().getColor(R.color.index_bar_color));
        indexHint.setText(group);
        if (position != -1) {
            customerList.setSelection(position);
        }
    }

    /**
     * Reads the list held by HBApplication and sorts that same list in place, so
     * setCustomerOutlines must have been called before this screen opens. Customers are then
     * copied into outlines, with a header added each time the head char changes. Example: sorted
     * head chars A, A, B give header A, customer, customer, header B, customer.
     */
    private void buildOutlineList() {
        HBApplication app = (HBApplication) getApplication();
        ArrayList<CustomerOutline> outlineList = app.getCustomerOutlines();
        Collections.sort(outlineList, new CustomerOutlineComparator(this));

        outlines = new ArrayList<CustomerOutline>();
        String headChar = "";
        for (int i = 0; i < outlineList.size(); i++) {
            CustomerOutline outline = outlineList.get(i);
            String newHeadChar = outline.getPinyinHeadChar();
            // insert an index entry before the first customer of each initial letter
            if (!headChar.equals(newHeadChar)) {
                headChar = newHeadChar;
                CustomerOutline index = new CustomerOutline(headChar, "");
                index.setIndex(true);
                outlines.add(index);
            }
            outlines.add(outline);
        }
    }

    /**
     * getGlobalVisibleRect gives screen coordinates, which match the getRawX/getRawY values that
     * onTouch tests against these rects.
     */
    private void collectKeyRects() {
        for (int i = 0; i < indexViews.size(); i++) {
            TextView text = indexViews.get(i);
            Rect rect = new Rect();
            text.getGlobalVisibleRect(rect);
            HashMap<String, Object> map = new HashMap<String, Object>();
            map.put("keyMapRect", rect);
            map.put("keyMapIndex", text.getText().toString());
            keyMaps.add(map);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_customer_list);
        // Must come before bindViews, because the adapter is built from outlines.
        buildOutlineList();
        bindViews();
        setupActionBar();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Raw coordinates are relative to the screen, not to the touched letter, so they can be
        // tested against the global rects of the other letters.
        int x = (int) event.getRawX();
        int y = (int) event.getRawY();
        switch (v.getId()) {
            case R.id.tv_a:
            case R.id.tv_b:
            case R.id.tv_c:
            case R.id.tv_d:
            case R.id.tv_e:
            case R.id.tv_f:
            case R.id.tv_g:
            case R.id.tv_h:
            case R.id.tv_i:
            case R.id.tv_j:
            case R.id.tv_k:
            case R.id.tv_l:
            case R.id.tv_m:
            case R.id.tv_n:
            case R.id.tv_o:
            case R.id.tv_p:
            case R.id.tv_q:
            case R.id.tv_r:
            case R.id.tv_s:
            case R.id.tv_t:
            case R.id.tv_u:
            case R.id.tv_v:
            case R.id.tv_w:
            case R.id.tv_x:
            case R.id.tv_y:
            case R.id.tv_z:
            case R.id.tv_other:
                // letter bounds are only known once the layout has been drawn
                if (keyMaps.size() == 0) {
                    collectKeyRects();
                }

                // The label of the letter first pressed; during a drag the letter under the finger
                // is found through keyMaps instead.
                String group = ((TextView) v).getText().toString();

                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    indexHint.setVisibility(View.VISIBLE);
                    scrollToGroup(group);
                } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    // Move events keep arriving at the view that got the down event, so the
                    // finger's letter is found by hit-testing each cached rect. Example: press on
                    // C, then drag onto F; the move whose point lies in F's rect scrolls to F.
                    for (int i = 0; i < keyMaps.size(); i++) {
                        HashMap<String, Object> map = keyMaps.get(i);
                        Rect rect = (Rect) map.get("keyMapRect");
                        if (rect.contains(x, y)) {
                            scrollToGroup(String.valueOf(map.get("keyMapIndex")));
                            break;
                        }
                    }
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    // Lifting the finger hides the hint and clears the tint that scrollToGroup
                    // set.
                    indexHint.setVisibility(View.GONE);
                    indexBar.setBackgroundColor(getResources().getColor(android.R.color.transparent));
                }

                // Returning true consumes the down event, which is what lets this view receive the
                // later move and up events of the same gesture.
                return true;
        }
        return true;
    }
}
