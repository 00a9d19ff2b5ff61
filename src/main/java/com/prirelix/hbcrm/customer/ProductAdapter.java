/*
 * Binds the catalogue's product list to grid cells for CategoryFragment. A cell is inflated only
 * when the grid has none to recycle. Each bind rewrites the image, name, sales number and price,
 * so no text from a previous product stays. getCount and getView read the list passed in each time
 * they run, and the column width and image options come from the owning fragment.
 */
package com.prirelix.hbcrm.customer;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.prirelix.hbcrm.R;
import com.prirelix.hbcrm.model.ProductOutline;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

/**
 * Draws the catalogue's product cells: image, name, number and price, or the price-not-available
 * text where the price is not public. A non-empty promotion price wins over the product price.
 */
@SuppressLint({"InflateParams", "DefaultLocale"})
class ProductAdapter extends BaseAdapter {
    @Override
    public int getCount() {
        return products.size();
    }

    @Override
    public Object getItem(int position) {
        return products.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View itemView, ViewGroup parent) {
        // Sizing runs only for a new cell; a recycled one keeps the square set when it was
        // inflated.
        if (itemView == null) {
            itemView = owner.getActivity().getLayoutInflater().inflate(
                    R.layout.grid_item_product, null);
            // The image is a square as wide as one grid column.
            ImageView image = (ImageView) itemView.findViewById(R.id.iv_product_image);
            int width = owner.getGoodsColumnWidth();
            image.getLayoutParams().width = width;
            image.getLayoutParams().height = width;
        }
        ProductOutline product = products.get(position);
        ImageLoader.getInstance().displayImage(product.getSmallImageUrl(),
                (ImageView) itemView.findViewById(R.id.iv_product_image), owner.imageOptions);
        ((TextView) itemView.findViewById(R.id.tv_product_name)).setText(product.getProductName());
        ((TextView) itemView.findViewById(R.id.tv_product_sales_num)).setText(product.getSalesId());
        TextView priceText = (TextView) itemView.findViewById(R.id.tv_product_price);
        // Only the exact string "Y" shows a price; any other value, null included, shows the
        // not-available text.
        if ("Y".equals(product.isPricePublic())) {
            String promotionPrice = product.getPromotionPrice();
            // Null and empty promotion prices both fall back, e.g. promotion "" with product price
            // "120" shows 120.
            String price = promotionPrice == null || "".equals(promotionPrice)
                    ? product.getProductPrice() : promotionPrice;
            // The unit_yuan_per text and the upper-cased abbreviation follow the price, so "kg" is
            // shown as "KG".
            priceText.setText(price + owner.getString(R.string.unit_yuan_per)
                    + product.getAbbreviation().toUpperCase());
        } else {
            priceText.setText(R.string.price_not_available);
        }
        return itemView;
    }

    final CategoryFragment owner;
    private final ArrayList<ProductOutline> products;

    ProductAdapter(CategoryFragment owner, ArrayList<ProductOutline> products) {
        super();
        this.owner = owner;
        this.products = products;
    }
}
