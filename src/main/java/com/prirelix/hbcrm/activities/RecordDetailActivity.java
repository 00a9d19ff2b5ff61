/*
 * Shows one visit or communication record. bindViews reads the record id from the "keyBundleData"
 * extra, binds the rows and texts, shows empty placeholders, and starts a background load of the
 * record. showRecord, package-visible, reads recordDetail and isVisit, so it needs both set first;
 * it then swaps between two visit-only rows and four communication-only rows and fills the
 * matching texts. onCreate binds views before setting up the action bar, so the load is already
 * started by then.
 */
package com.prirelix.hbcrm.activities;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.prirelix.hbcrm.R;
import com.prirelix.hbcrm.model.RecordDetail;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * 拜访记录详细
 */
@SuppressLint("InflateParams")
public class RecordDetailActivity extends Activity {
	// Variables
	private String visitTime = "", meetPeople = "", customerName = "";
	/**
	 * Chooses between the visit layout and the communication layout in showRecord.
	 */
	boolean isVisit;
	String recordId;
	
	// All views
	private ViewGroup visitRowOne, commRowOne, visitRowTwo, commRowTwo, commRowThree, commRowFour;
	private TextView typeText, timeText, groupNameText, meetPeopleText, discussText, comContentsText, effectText, workPlanText;
	protected View layoutView;
	/**
	 * Read by showRecord; it must be set before that method runs.
	 */
	RecordDetail recordDetail;

	/**
	 * Custom the ActionBar.
	 */
	private void setupActionBar() {
		ActionBar actionBar = getActionBar();
		actionBar.setCustomView(R.layout.action_bar_standard);
		// Disable the default and enable the custom
		actionBar.setDisplayShowTitleEnabled(false);
		actionBar.setDisplayShowHomeEnabled(false);
		// Settings for the custom views
		actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
		ImageView backView = (ImageView) actionBar.getCustomView().findViewById(R.id.btn_back);
		// The back view is made visible here and closes the screen through its listener.
		backView.setVisibility(View.VISIBLE);
		backView.setOnClickListener(new RecordDetailCloseListener(this));
		TextView titleText = (TextView) actionBar.getCustomView().findViewById(R.id.tv_customize_title);
		titleText.setText(R.string.record_detail);
	}

	/**
	 * Bind views
	 */
	private void bindViews() {
		// The record id to load comes from the launching intent.
		recordId = getIntent().getStringExtra("keyBundleData");
		visitRowOne = (ViewGroup) findViewById(R.id.rl_2);
		commRowOne = (ViewGroup) findViewById(R.id.rl_3);
		visitRowTwo = (ViewGroup) findViewById(R.id.rl_4);
		commRowTwo = (ViewGroup) findViewById(R.id.rl_5);
		commRowThree = (ViewGroup) findViewById(R.id.rl_6);
		commRowFour = (ViewGroup) findViewById(R.id.rl_7);
		typeText = (TextView) findViewById(R.id.tv_record_type);
		timeText = (TextView) findViewById(R.id.tv_record_time);
		meetPeopleText = (TextView) findViewById(R.id.tv_meet_people);
		groupNameText = (TextView) findViewById(R.id.tv_customer);
		discussText = (TextView) findViewById(R.id.tv_discuss_contents);
		comContentsText = (TextView) findViewById(R.id.tv_com_contents);
		effectText = (TextView) findViewById(R.id.tv_effect);
		workPlanText = (TextView) findViewById(R.id.tv_work_plan);
		// The three texts start with empty defaults until the record arrives.
		timeText.setText(visitTime);
		meetPeopleText.setText(meetPeople);
		groupNameText.setText(customerName);
		loadRecord();
	}

	/**
	 * Show record.
	 */
	final void showRecord() {
		// The type label follows the same isVisit flag that picks the rows below.
		typeText.setText(isVisit ? R.string.record_visit : R.string.record_communication);
		if (isVisit) {
			// Visit records show the two visit rows and hide all four communication rows.
			visitRowOne.setVisibility(View.VISIBLE);
			commRowOne.setVisibility(View.GONE);
			visitRowTwo.setVisibility(View.VISIBLE);
			commRowTwo.setVisibility(View.GONE);
			commRowThree.setVisibility(View.GONE);
			commRowFour.setVisibility(View.GONE);
			timeText.setText(recordDetail.getVisitTime());		//获得拜访时间
			// For visits the met-people text is filled from the record's customer value.
			meetPeopleText.setText(recordDetail.getCustomer());
			discussText.setText(recordDetail.getDiscussContent());
		} else {
			// Communication records hide both visit rows and show the four communication rows.
			visitRowOne.setVisibility(View.GONE);
			commRowOne.setVisibility(View.VISIBLE);
			visitRowTwo.setVisibility(View.GONE);
			commRowTwo.setVisibility(View.VISIBLE);
			commRowThree.setVisibility(View.VISIBLE);
			commRowFour.setVisibility(View.VISIBLE);
			timeText.setText(recordDetail.getVisitTime());		//获得拜访时间
			groupNameText.setText(recordDetail.getGroupName());
			// The discussion content goes into the communication contents text in this layout.
			comContentsText.setText(recordDetail.getDiscussContent());
			effectText.setText(recordDetail.getEffect());
			workPlanText.setText(recordDetail.getWorkPlan());
		}
	}

	/**
	 * Load record
	 */
	private void loadRecord() {
		// A fresh cached thread pool per call runs the load task once.
		AsyncTask<String, ?, ?> mTask = new LoadRecordDetailTask(this, this, layoutView);
		Executor mExecutor = Executors.newCachedThreadPool();
		mTask.executeOnExecutor(mExecutor, "");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The inflated root is kept so the load task receives it along with the activity.
		layoutView = getLayoutInflater().inflate(R.layout.activity_record_detail, null);
		setContentView(layoutView);
		bindViews();
		setupActionBar();
	}

}
