/*
 * Holds the widgets of one order-detail row, found once when the row is inflated and stored in its
 * tag for reuse.
 */
package com.prirelix.hbcrm.view;

import android.widget.ImageView;
import android.widget.TextView;

class OrderDetailViewHolder {
	final OrderDetailAdapter adapter;
	/*
	 * 以下为当前界面上对应的显示控件
	 */
	/** 商品icon */
	ImageView icon;
	/** 商品名 */
	TextView name;
	/** 销售或样品编号 */
	TextView salesNum;
	/** 套餐中单品价格 */
	TextView price;
	/** 套餐中单品单位 */
	TextView unit;
	/** 套餐中单品数量 */
	TextView amount;
	/** 套餐中单品规格 */
	TextView specification;

	OrderDetailViewHolder(OrderDetailAdapter adapter) {
		this.adapter = adapter;
	}
}
