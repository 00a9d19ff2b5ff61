package com.prirelix.hbcrm.view;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.prirelix.hbcrm.R;
import com.prirelix.hbcrm.common.UiUtils;
import com.prirelix.hbcrm.model.OrderItem;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

/**
 * Rows for one order inside OrderListAdapter. The parent's activity drives inflation, and the
 * order's type, copied from the parent at creation, decides which price fields show.
 */
class OrderItemsAdapter extends BaseAdapter {
	final OrderListAdapter adapter;
	/** The type of this adapter's own order, taken when its card is bound. */
	private final String orderType;
	private ArrayList<OrderItem> items;
	private DisplayImageOptions imageOptions;

	/**
	 * items is a raw ArrayList assumed to hold OrderItem. Any other element type fails with
	 * ClassCastException in getView.
	 */
	public OrderItemsAdapter(OrderListAdapter adapter, ArrayList items) {
		super();
		this.adapter = adapter;
		this.orderType = adapter.orderType;
		this.items = items;

		imageOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.image_loading)
				.showImageOnFail(R.drawable.image_load_failed)
				.showImageForEmptyUri(R.drawable.image_load_failed)
				.cacheInMemory(true).build();
	}

	@Override
	public int getCount() {
		return this.items.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	@SuppressLint("InflateParams")
	public View getView(int position, View convertView, ViewGroup parent) {
		OrderItemsViewHolder holder = null;
		// Recycled rows reuse the holder from the tag, so every shown field is set on each call
		// below.
		if (null == convertView) {
			holder = new OrderItemsViewHolder(this);
			convertView = LayoutInflater.from(this.adapter.activity).inflate(R.layout.list_item_order_item, null);
			holder.icon = (ImageView) convertView.findViewById(R.id.iv_item_icon);
			holder.name = ((TextView) convertView.findViewById(R.id.tv_item_name));
			holder.salesNum = ((TextView) convertView.findViewById(R.id.tv_item_sales_num));
			holder.price = ((TextView) convertView.findViewById(R.id.tv_item_price));
			holder.amount = ((TextView) convertView.findViewById(R.id.tv_item_amount));
			holder.unit = ((TextView) convertView.findViewById(R.id.tv_item_unit));
			holder.specification = ((TextView) convertView.findViewById(R.id.tv_speci));
			convertView.setTag(holder);
		} else {
			holder = (OrderItemsViewHolder) convertView.getTag();
		}
		OrderItem item = this.items.get(position);
		holder.name.setText(item.getItemName());
		holder.salesNum.setText(item.getSalesId());

		/*
		 * 销售订单显示单价、单位与规格，样品订单显示重量（克）
		 */
		if (adapter.activity.getString(R.string.order_sales).equals(orderType)) {
			// orderType was copied from the parent when this order's card was bound, so a later
			// redraw keeps it even after other cards were bound.
			holder.price.setText(item.getItemPrice());
			holder.unit.setText(adapter.activity.getString(R.string.unit_yuan_per) + "KG");
			holder.specification.setText(item.getSpecificationDescription());
		} else {
			holder.price.setText(item.getWeight());
			holder.unit.setText("g");
		}

		holder.amount.setText("x" + item.getQuantity());

		// Set image size
		ViewGroup.LayoutParams layoutParams = holder.icon.getLayoutParams();
		// Resets the icon on every bind to a square one third of the screen width.
		layoutParams.height = layoutParams.width = UiUtils.getOneThirdScreenWidth(adapter.activity);

		ImageLoader.getInstance().displayImage(item.getItemUrl(), holder.icon, this.imageOptions);
		return convertView;
	}
}
