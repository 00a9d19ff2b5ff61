/*
 * Binds one card per order: a header with type, number and status, a nested list of the order's
 * items, and either a sales footer or a sample feedback area. Sales cards show the item count and
 * grand total, plus a feedback button once goods are sent. Sample cards show the feedback layout
 * once samples are sent. New click listeners are built on every bind, so each carries the order or
 * position that card now shows.
 */
package com.prirelix.hbcrm.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.prirelix.hbcrm.R;
import com.prirelix.hbcrm.model.OrderItem;
import com.prirelix.hbcrm.model.OrderOutLine;

import java.util.ArrayList;

/**
 * One card per order, with its items in a nested full-height list. orderType is overwritten on
 * each bind and copied by the nested adapter made for that card.
 */
public class OrderListAdapter extends BaseAdapter {
	/**
	 * These fields are package-private because the click listeners and the nested items adapter
	 * read them directly.
	 */
	ArrayList<OrderOutLine> orders;
	Activity activity;
	/*
	 * 订单类型，决定价格、单位等内容的显示
	 */
	String orderType;

	public OrderListAdapter(ArrayList<OrderOutLine> orders, Activity activity) {
		this.orders = orders;
		this.activity = activity;

	}

	@Override
	public int getCount() {
		return orders.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		OrderListViewHolder holder = null;
		if (null == convertView) {
			holder = new OrderListViewHolder();

			// Inflated without a parent, so the card root's XML layout parameters are ignored.
			convertView = LayoutInflater.from(activity).inflate(R.layout.list_item_order, null);
			holder.typeText = (TextView) convertView.findViewById(R.id.tv_order_type);
			holder.orderNumText = (TextView) convertView.findViewById(R.id.tv_order_num);
			holder.statusText = (TextView) convertView.findViewById(R.id.tv_order_status);
			holder.itemsList = (EmbededListView) convertView.findViewById(R.id.lv_items);
			holder.itemNumText = (TextView) convertView.findViewById(R.id.tv_item_num);
			holder.totalText = (TextView) convertView.findViewById(R.id.tv_price_total);
			holder.feedBackButton = (Button) convertView.findViewById(R.id.btn_feed_back);
			// 销售反馈按钮
			holder.salesFeedBackButton = (Button) convertView.findViewById(R.id.btn_sales_feedback);
			holder.footer = (ViewGroup) convertView.findViewById(R.id.ll_footer);
			// 反馈布局
			holder.feedBackLayout = (ViewGroup) convertView.findViewById(R.id.ll_feed_back);
			convertView.setTag(holder);
		} else {
			holder = (OrderListViewHolder) convertView.getTag();
		}

		OrderOutLine order = orders.get(position);
		// OrderItemsAdapter copies orderType when it is created just below, so each card's rows
		// keep their own order's type.
		orderType = order.getOrderTypeDescription();
		String orderStatus = order.getOrderStatusDescription();
		ArrayList<OrderItem> items = order.getItemList();
		/*
		 * 同一订单下套装的list视图
		 */

		holder.itemsList.setAdapter(new OrderItemsAdapter(this, items));
		// Replaces any listener left by the order this recycled card showed before.
		holder.itemsList.setOnItemClickListener(new OrderItemClickListener(this, position));

		if (activity.getString(R.string.order_sales).equals(orderType)) {
			holder.typeText.setText(R.string.order_sales);
			// Each branch sets every toggled view again, because a recycled card still carries the
			// visibility of its previous order.
			holder.footer.setVisibility(View.VISIBLE);
			/*
			 * 当状态为已发货时出现反馈按钮
			 */
			if (activity.getString(R.string.order_state_goods_sent).equals(orderStatus)) {
				holder.salesFeedBackButton.setVisibility(View.VISIBLE);
			} else {
				holder.salesFeedBackButton.setVisibility(View.GONE);
			}
			// The listener is attached even while the button is hidden.
			holder.salesFeedBackButton.setOnClickListener(new OrderSampleFeedbackClickListener(this, order));

			holder.feedBackLayout.setVisibility(View.GONE);

			// Formats item_number_message with the item count, so an order with three items passes
			// 3.
			holder.itemNumText.setText(activity.getString(R.string.item_number_message, items.size()));
			holder.totalText.setText(order.getGrandTotal());
		}
		/*
		 * 样品订单
		 */
		else {
			/*
			 * 当状态为已发放样品时出现反馈布局
			 */
			if (activity.getString(R.string.order_state_sample_sent).equals(orderStatus)) {
				holder.feedBackLayout.setVisibility(View.VISIBLE);
			} else {
				holder.feedBackLayout.setVisibility(View.GONE);
			}
			holder.typeText.setText(R.string.order_samples);
			// Sample cards hide the totals footer; the sales-only feedback button sits outside the
			// feedback layout and is left unchanged here.
			holder.footer.setVisibility(View.GONE);

			holder.feedBackButton.setOnClickListener(new OrderFeedbackClickListener(this, order));
		}
		holder.orderNumText.setText(order.getOrderId());
		/*
		 * 根据订单是否已完成设置状态文字颜色
		 */
		if (activity.getString(R.string.order_status_completed).endsWith(orderStatus)) {
			holder.statusText.setTextColor(activity.getResources().getColor(R.color.list_item_title_color));
		} else {
			holder.statusText.setTextColor(activity.getResources().getColor(R.color.order_status_normal_color));
		}
		holder.statusText.setText(orderStatus);
		return convertView;
	}
}
