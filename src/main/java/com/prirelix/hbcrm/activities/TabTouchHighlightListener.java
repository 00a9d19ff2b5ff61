package com.prirelix.hbcrm.activities;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

/**
 * Shows a translucent grey background while a tab is pressed and clears it when the finger lifts
 * or the gesture is cancelled.
 */
class TabTouchHighlightListener implements OnTouchListener {
	final SalesmanTabsActivity activity;

	TabTouchHighlightListener(SalesmanTabsActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			v.setBackgroundColor(Color.argb(90, 200, 200, 200));
		} else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
			v.setBackgroundColor(Color.TRANSPARENT);
		}
		// Returning false lets the touch go on to the view's own click handling.
		return false;
	}
}
