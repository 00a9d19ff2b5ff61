/*
 * Binds cart items into the same row layout the order detail list uses, keeping widget references
 * in each row's tag for reuse. Every row shows the product price per kilogram and the item's
 * enumeration text as its specification. Its icon is squared to a third of the screen width and
 * loaded with shared placeholder options.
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
import com.prirelix.hbcrm.model.ShoppingCartItem;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class ShoppingCartAdapter extends BaseAdapter {
	/**
	 * The constructor replaces this empty list with the caller's list, so later changes to that
	 * list appear after notifyDataSetChanged.
	 */
	private ArrayList<ShoppingCartItem> cartItems = new ArrayList<ShoppingCartItem>();
	private Activity activity;
	private DisplayImageOptions imageOptions;

	public ShoppingCartAdapter(Activity activity, ArrayList<ShoppingCartItem> cartItems) {
		this.activity = activity;
		this.cartItems = cartItems;

		// A missing URI shows the same image as a failed load, and bitmaps are cached in memory.
		imageOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.image_loading)
				.showImageOnFail(R.drawable.image_load_failed)
				.showImageForEmptyUri(R.drawable.image_load_failed)
				.cacheInMemory(true).build();
	}

	@Override
	public int getCount() {
		return cartItems.size();
	}

	@Override
	public Object getItem(int position) {
		// Neither an item nor an id is exposed, so positions have to be resolved against cartItems
		// directly.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	@SuppressLint("InflateParams")
	public View getView(int position, View convertView, ViewGroup parent) {

		ShoppingCartViewHolder holder = null;

		if (null == convertView) {
			holder = new ShoppingCartViewHolder();
			// Inflated without a parent, so the row root's XML layout parameters are ignored.
			convertView = LayoutInflater.from(activity).inflate(R.layout.list_item_cart_order_items, null);
			holder.icon = (ImageView) convertView.findViewById(R.id.iv_item_icon);
			holder.name = (TextView) convertView.findViewById(R.id.tv_item_name);
			holder.salesNum = (TextView) convertView.findViewById(R.id.tv_item_sales_num);
			holder.price = (TextView) convertView.findViewById(R.id.tv_item_price);
			holder.unit = (TextView) convertView.findViewById(R.id.tv_item_unit);
			holder.amount = (TextView) convertView.findViewById(R.id.tv_item_amount);
			holder.specification = (TextView) convertView.findViewById(R.id.tv_speci);
			convertView.setTag(holder);
		} else {
			holder = (ShoppingCartViewHolder) convertView.getTag();
		}

		ShoppingCartItem item = cartItems.get(position);
		holder.name.setText(item.getProductName());
		holder.salesNum.setText(item.getSalesId());
		// Unlike the order adapters, no order-type branch applies here: every cart row shows a
		// price with a per-kilogram unit.
		holder.price.setText(item.getItemProductPrice());
		// 价格单位
		holder.unit.setText(activity.getString(R.string.unit_yuan_per) + "KG");

		// 规格
		holder.specification.setText(item.getEnumerationDescription());

		holder.amount.setText("x" + item.getQuantity());

		// Set image size:
		ViewGroup.LayoutParams layoutParams = holder.icon.getLayoutParams();
		// Changing the shared params in place takes effect on the row's next layout pass.
		layoutParams.width = layoutParams.height = UiUtils.getOneThirdScreenWidth(activity);

		// The large image URL is used here, while order details load the small one.
		ImageLoader.getInstance().displayImage(item.getLargeImageUrl(), holder.icon, imageOptions);
		return convertView;
	}
}
