/*
 * Shows the customers as a list grouped under letter index rows, with a side bar of letter views
 * for jumping and a search box for filtering by name. createView wires the views and helper
 * listeners, and bindViews sets up the action bar with its add button. loadData starts
 * CustomerListLoadTask, which passes the fetched outlines back to groupOutlines and installs the
 * adapter. The fields outlines, searchResults, listView and indexBar are package-visible because
 * those listeners and the task read and change them directly. Touches on the bar are mapped to
 * letters through screen rectangles captured on first touch.
 */
package com.prirelix.hbcrm.customer;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.prirelix.hbcrm.R;
import com.prirelix.hbcrm.activities.HBApplication;
import com.prirelix.hbcrm.model.CustomerOutline;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.concurrent.Executors;

@SuppressLint("InflateParams")
public class CustomerListFragment extends BaseLazyFragment implements
		View.OnTouchListener {
	HBApplication app;
	/**
	 * The grouped list: customers sorted and preceded by an index outline for each new head char.
	 * groupOutlines replaces it wholesale.
	 */
	ArrayList<CustomerOutline> outlines = new ArrayList<>();
	/**
	 * When non-empty, this marks that the list shows search results. Item clicks use it to decide
	 * which list a position refers to.
	 */
	ArrayList<CustomerOutline> searchResults = new ArrayList<>();
	ViewGroup indexBar;
	private TextView indexHint;
	/**
	 * The 27 letter views, a to z plus other, in bar order, filled in createView.
	 */
	private ArrayList<TextView> indexViews = new ArrayList<>();
	/**
	 * One map per letter view, holding its screen rectangle under keyMapRect and its text under
	 * keyMapIndex.
	 */
	private ArrayList<HashMap<String, Object>> indexRects = new ArrayList<>();
	ListView listView;

	/**
	 * Records each letter view's global visible rectangle. This runs on first touch rather than at
	 * creation because views have no screen position until they are laid out.
	 */
	private void collectIndexRects() {
		TextView view;
		Rect rect;
		for (int i = 0; i < indexViews.size(); i++) {
			view = indexViews.get(i);
			rect = new Rect();
			view.getGlobalVisibleRect(rect);
			HashMap<String, Object> map = new HashMap<>();
			map.put("keyMapRect", rect);
			map.put("keyMapIndex", view.getText().toString());
			indexRects.add(map);
		}
	}

	/**
	 * Returns the position of the index row whose group name equals head, or -1 when no such row
	 * exists. For example, if the index rows named A and C sit at 0 and 2, head C gives 2.
	 */
	private int findGroupPosition(String head) {
		int position = -1;
		CustomerOutline outline;
		for (int j = 0; j < outlines.size(); j++) {
			outline = outlines.get(j);
			if (outline.isIndex() && head.equals(outline.getGroupName())) {
				position = j;
				break;
			}
		}
		return position;
	}

	// Sorts the outlines and inserts an index row before each new head char
	void groupOutlines(ArrayList<CustomerOutline> outlines) {
		CustomerOutline outline;
		CustomerOutline indexOutline = null;
		String head = "";
		String cur;
		// Sorting first makes customers with the same head char adjacent, so a single pass adds
		// one index row per run. For example, heads a, a, b give [a index, x, y, b index, z]. The
		// argument list itself is sorted in place.
		Collections.sort(outlines, new CustomerOutlineComparator(this));
		// A fresh list is built, so an adapter still holding the previous list keeps its rows
		// until it is replaced.
		this.outlines = new ArrayList<>();
		for (int j = 0; j < outlines.size(); j++) {
			outline = outlines.get(j);
			cur = outline.getPinyinHeadChar();
			if (!head.equals(cur)) {
				indexOutline = new CustomerOutline(cur, null);
				indexOutline.setIndex(true);
				head = cur;
				this.outlines.add(indexOutline);
			}
			this.outlines.add(outline);
		}
	}

	/**
	 * Highlights the bar, shows key in the hint overlay, and selects that letter's index row. A
	 * letter with no group only updates the hint.
	 */
	private void showIndex(String key) {
		int position = findGroupPosition(key);
		indexBar.setBackgroundColor(getResources().getColor(R.color.index_bar_color));
		indexHint.setText(key);
		if (position != -1) {
			listView.setSelection(position);
		}
	}

	@Override
	protected void loadData() {
		// A new cached thread pool runs the request off the main thread. The single argument
		// reaches queryCustomers, which does not use it.
		new CustomerListLoadTask(this, getActivity(), contentView).executeOnExecutor(
				Executors.newCachedThreadPool(), new String[] { "" });
	}

	@Override
	@SuppressLint("InflateParams")
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Configures the action bar before delegating view creation to the base class.
		bindViews();
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Reinstalls the full grouped list when the fragment resumes, replacing any search result
		// adapter. Before the first load completes, outlines is empty and the list is left alone.
		if (outlines != null && outlines.size() > 0) {
			listView.setAdapter(new CustomerListAdapter(this, this.outlines));
		}
	}

	@Override
	@SuppressLint("ClickableViewAccessibility")
	public boolean onTouch(View v, MotionEvent event) {
		// Raw screen coordinates are used because the rectangles are global. During a drag, events
		// keep arriving at the letter first touched, not at the one under the finger.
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
		case R.id.tv_other: {
			// Rectangles are captured lazily, once the bar has been laid out, and reused after
			// that.
			if (indexRects.size() == 0) {
				collectIndexRects();
			}
			String letter = ((TextView) v).getText().toString();
			// Down shows the touched letter. Move finds the letter under the finger. Up hides the
			// hint and clears the bar highlight.
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				indexHint.setVisibility(View.VISIBLE);
				showIndex(letter);
			} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
				// While dragging, jump to the index letter under the finger
				for (int j = 0; j < indexRects.size(); j++) {
					HashMap<String, Object> map = indexRects.get(j);
					Rect rect = (Rect) (map.get("keyMapRect"));
					// A finger outside every letter leaves the last shown position in place.
					if (rect.contains(x, y)) {
						showIndex(String.valueOf(map.get("keyMapIndex")));
						break;
					}
				}
			} else if (event.getAction() == MotionEvent.ACTION_UP) {
				indexHint.setVisibility(View.GONE);
				indexBar.setBackgroundColor(getResources().getColor(
						android.R.color.transparent));
			}
		}
			break;
		}
		// Consuming every event keeps the move and up events of a gesture coming to this letter
		// view.
		return true;
	}

	@Override
	protected void bindViews() {
		ActionBar actionBar = getActivity().getActionBar();
		actionBar.show();
		// Replaces the action bar content with a custom layout holding a title and an add button.
		actionBar.setCustomView(R.layout.action_bar_add);
		actionBar.setDisplayShowTitleEnabled(false);
		actionBar.setDisplayShowHomeEnabled(false);
		// setDisplayOptions replaces all display flags, leaving only the custom view shown.
		actionBar.setDisplayOptions(android.app.ActionBar.DISPLAY_SHOW_CUSTOM);
		TextView titleText = (TextView) actionBar.getCustomView().findViewById(
				R.id.tv_customize_title);
		titleText.setText(R.string.salesman_tab_manage);
		ImageView addButton = (ImageView) actionBar.getCustomView()
				.findViewById(R.id.iv_add);
		addButton.setVisibility(View.VISIBLE);
		addButton.setOnClickListener(new AddCustomerClickListener(this));
	}

	@Override
	protected View createView() {
		View contentView = LayoutInflater.from(getActivity()).inflate(
				R.layout.fragment_customer_list, null);
		// The application object supplies the party id for the load task and receives the fetched
		// outlines.
		app = (HBApplication) getActivity().getApplication();
		listView = (ListView) contentView.findViewById(R.id.lv_customers);
		indexBar = (ViewGroup) contentView.findViewById(R.id.ll_index);
		indexHint = (TextView) contentView.findViewById(R.id.tv_index);
		// Clearing both lists keeps a recreated view from appending a second set of letters or
		// reusing rectangles from an old layout.
		indexRects.clear();
		indexViews.clear();
		indexViews.add((TextView) contentView.findViewById(R.id.tv_a));
		indexViews.add((TextView) contentView.findViewById(R.id.tv_b));
		indexViews.add((TextView) contentView.findViewById(R.id.tv_c));
		indexViews.add((TextView) contentView.findViewById(R.id.tv_d));
		indexViews.add((TextView) contentView.findViewById(R.id.tv_e));
		indexViews.add((TextView) contentView.findViewById(R.id.tv_f));
		indexViews.add((TextView) contentView.findViewById(R.id.tv_g));
		indexViews.add((TextView) contentView.findViewById(R.id.tv_h));
		indexViews.add((TextView) contentView.findViewById(R.id.tv_i));
		indexViews.add((TextView) contentView.findViewById(R.id.tv_j));
		indexViews.add((TextView) contentView.findViewById(R.id.tv_k));
		indexViews.add((TextView) contentView.findViewById(R.id.tv_l));
		indexViews.add((TextView) contentView.findViewById(R.id.tv_m));
		indexViews.add((TextView) contentView.findViewById(R.id.tv_n));
		indexViews.add((TextView) contentView.findViewById(R.id.tv_o));
		indexViews.add((TextView) contentView.findViewById(R.id.tv_p));
		indexViews.add((TextView) contentView.findViewById(R.id.tv_q));
		indexViews.add((TextView) contentView.findViewById(R.id.tv_r));
		indexViews.add((TextView) contentView.findViewById(R.id.tv_s));
		indexViews.add((TextView) contentView.findViewById(R.id.tv_t));
		indexViews.add((TextView) contentView.findViewById(R.id.tv_u));
		indexViews.add((TextView) contentView.findViewById(R.id.tv_v));
		indexViews.add((TextView) contentView.findViewById(R.id.tv_w));
		indexViews.add((TextView) contentView.findViewById(R.id.tv_x));
		indexViews.add((TextView) contentView.findViewById(R.id.tv_y));
		indexViews.add((TextView) contentView.findViewById(R.id.tv_z));
		indexViews.add((TextView) contentView.findViewById(R.id.tv_other));
		// Every letter view reports to onTouch, which tells them apart by view id.
		for (int i = 0; i < indexViews.size(); i++) {
			indexViews.get(i).setOnTouchListener(this);
		}

		final EditText searchText = (EditText) contentView
				.findViewById(R.id.et_search);
		// Filtering runs only on the keyboard action key. The text watcher just toggles the hint
		// and clear icon as the text changes.
		searchText.setOnEditorActionListener(new SearchEditorActionListener(this, searchText));
		final View hintView = contentView.findViewById(R.id.ll_hint_view_0);
		final View clearView = contentView.findViewById(R.id.iv_clear);
		clearView.setOnClickListener(new SearchClearClickListener(this, searchText));
		searchText.addTextChangedListener(new SearchTextWatcher(this, hintView, clearView));

		listView.setOnItemClickListener(new CustomerItemClickListener(this));
		return contentView;
	}
}
