/*
 * Makes a ListView measure tall enough for all of its rows, so it can sit inside another scrolling
 * list without scrolling by itself.
 */
package com.prirelix.hbcrm.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

// 禁止、屏蔽ListView滑动
public class EmbededListView extends ListView {

	public EmbededListView(Context context) {
		super(context);
	}

	public EmbededListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public EmbededListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

		// The top two bits of a measure spec hold the mode, so shifting MAX_VALUE right by two
		// gives the largest size that fits. With AT_MOST, ListView measures every row and reports
		// their total height.
		int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, expandSpec);
	}
}
