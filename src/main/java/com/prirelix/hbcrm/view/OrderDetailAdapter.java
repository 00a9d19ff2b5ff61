/*
 * Binds order-detail rows into the cart item layout, keeping each row's widget references in its
 * tag so recycled rows skip the lookups. When orderType equals the order_sales text, rows show the
 * list price per kilogram. Otherwise they show the weight in grams. Each row's icon is squared to
 * a third of the screen width and filled by the shared image loader, with placeholders for
 * loading, failure and an empty URI.
 */
package com.prirelix.hbcrm.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.prirelix.hbcrm.R;
import com.prirelix.hbcrm.common.UiUtils;
import com.prirelix.hbcrm.model.OrderDetail;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class OrderDetailAdapter extends BaseAdapter {

	private ArrayList<OrderDetail> orderDetails;
	private Activity activity;

	private DisplayImageOptions imageOptions;

	private String orderType;

	public OrderDetailAdapter(Activity activity, ArrayList<OrderDetail> orderDetails, String orderType) {
		this.orderDetails = orderDetails;
		this.activity = activity;
		this.orderType = orderType;

		// A missing URI shows the same image as a failed load. Loaded bitmaps are kept in memory
		// for rows that scroll back in.
		imageOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.image_loading)
				.showImageOnFail(R.drawable.image_load_failed)
				.showImageForEmptyUri(R.drawable.image_load_failed)
				.cacheInMemory(true).build();
	}

	@Override
	public int getCount() {
		return orderDetails.size();
	}

	@Override
	public Object getItem(int position) {
		// No item or id is exposed, so listeners must read orderDetails by position themselves.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	@SuppressLint("InflateParams")
	public View getView(int position, View convertView, ViewGroup parent) {

		OrderDetailViewHolder holder = null;

		if (null == convertView) {
			holder = new OrderDetailViewHolder(this);
			/*
			 * 此处加载的是购物车订单详情界面的列表item。
			 * 销售订单显示单价与单位，否则显示重量（克）
			 */
			convertView = LayoutInflater.from(activity).inflate(R.layout.list_item_cart_order_items, null);
			holder.icon = (ImageView) convertView.findViewById(R.id.iv_item_icon);
			holder.name = (TextView) convertView.findViewById(R.id.tv_item_name);
			holder.salesNum = (TextView) convertView.findViewById(R.id.tv_item_sales_num);
			holder.price = (TextView) convertView.findViewById(R.id.tv_item_price);
			// 单位
			holder.unit = (TextView) convertView.findViewById(R.id.tv_item_unit);
			holder.amount = (TextView) convertView.findViewById(R.id.tv_item_amount);
			// 规格
			holder.specification = (TextView) convertView.findViewById(R.id.tv_speci);
			convertView.setTag(holder);
		} else {
			holder = (OrderDetailViewHolder) convertView.getTag();
		}

		OrderDetail detail = orderDetails.get(position);
		holder.name.setText(detail.getProductName());
		holder.salesNum.setText(detail.getSalesId());
		// 价格
		String price = detail.getUnitListPrice();

		// orderType is compared with the localized text exactly, so a null or different value
		// falls through to the weight display.
		if (activity.getString(R.string.order_sales).equals(orderType)) {
			holder.price.setText(price);
			// 单位
			holder.unit.setText(activity.getString(R.string.unit_yuan_per) + activity.getString(R.string.unit_kg));
		} else {
			holder.price.setText(detail.getWeight());
			holder.unit.setText(R.string.unit_g);
		}
		// 规格
		holder.specification.setText(detail.getSpecificationDescription());
		// 份数
		holder.amount.setText("x" + detail.getQuantity());

		// Set image size:
		ViewGroup.LayoutParams layoutParams = holder.icon.getLayoutParams();
		// The shared LayoutParams object is changed in place, so the new size is used on the row's
		// next layout pass.
		layoutParams.height = layoutParams.width = UiUtils.getOneThirdScreenWidth(activity);

		// The loader replaces whatever image a recycled row was last showing.
		ImageLoader.getInstance().displayImage(detail.getSmallImageUrl(), holder.icon, imageOptions);
		return convertView;
	}
}
