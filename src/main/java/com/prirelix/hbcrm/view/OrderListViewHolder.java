/*
 * Holds the widgets of one order card, found once at inflation and kept in the card's tag for
 * reuse.
 */
package com.prirelix.hbcrm.view;

import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

class OrderListViewHolder {
	/**
	 * 订单类型
	 */
	TextView typeText;
	/*
	 * 订单编号
	 */
	TextView orderNumText;
	/**
	 * 订单状态
	 */
	TextView statusText;
	/**
	 * The nested items list, measured full height so all of its rows show inside the card.
	 */
	EmbededListView itemsList;
	TextView itemNumText;
	/** 订单总计的View */
	TextView totalText;
	Button feedBackButton;
	/**
	 * 销售反馈按钮
	 */
	Button salesFeedBackButton;
	/**
	 * 底部合计布局
	 */
	ViewGroup footer;
	/**
	 * 反馈布局
	 */
	ViewGroup feedBackLayout;
}
