/*
 * Binds each cart row from cartFragment.cartItems into a recycled row layout and attaches
 * listeners that change quantities, toggle selection and delete items. Every getView call creates
 * fresh listeners that capture the current position, item and holder, so a recycled row does not
 * act on the item it showed before. Quantity, checked state and edit mode are read again from the
 * item and the fragment on every bind.
 */
package com.prirelix.hbcrm.customer;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.prirelix.hbcrm.R;
import com.prirelix.hbcrm.model.ShoppingCartItem;
import com.nostra13.universalimageloader.core.ImageLoader;

class CartAdapter extends BaseAdapter {

    public CartAdapter(CartFragment cartFragment) {
        super();
        this.cartFragment = cartFragment;
    }

    @Override
    public int getCount() {
        // CartLoadTask only creates this adapter for a non-empty list, so the list is non-null
        // here.
        return this.cartFragment.cartItems.size();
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
    public View getView(int position, View convertView, ViewGroup parent) {

        CartItemViewHolder itemHolder;
        // On first use of a row view, the layout is inflated, each child is looked up once, and
        // the holder is stored as the view's tag for reuse.
        if (convertView == null) {
            itemHolder = new CartItemViewHolder(this.cartFragment);
            convertView = this.cartFragment.getActivity().getLayoutInflater().inflate(R.layout.list_item_cart, null);
            itemHolder.checkBox = (CheckBox) convertView.findViewById(R.id.cb_check);
            itemHolder.image = (ImageView) convertView.findViewById(R.id.iv_item_icon);
            itemHolder.nameView = (TextView) convertView.findViewById(R.id.tv_item_name);
            itemHolder.salesView = (TextView) convertView.findViewById(R.id.tv_item_sales_num);
            itemHolder.priceView = (TextView) convertView.findViewById(R.id.tv_item_price);
            itemHolder.unitView = (TextView) convertView.findViewById(R.id.tv_item_unit);
            itemHolder.minusLayout = (ViewGroup) convertView.findViewById(R.id.ll_minus_1);
            itemHolder.plusLayout = (ViewGroup) convertView.findViewById(R.id.ll_plus_1);
            itemHolder.quantityEdit = (EditText) convertView.findViewById(R.id.et_amount);
            itemHolder.deleteButton = (Button) convertView.findViewById(R.id.btn_delete);
            itemHolder.specView = (TextView) convertView.findViewById(R.id.tv_speci);
            itemHolder.quantityLayout = (ViewGroup) convertView.findViewById(R.id.ll_quantity);
            convertView.setTag(itemHolder);
        } else {
            itemHolder = (CartItemViewHolder) convertView.getTag();
        }

        ShoppingCartItem item = this.cartFragment.cartItems.get(position);
        itemHolder.nameView.setText(item.getProductName());
        itemHolder.salesView.setText(item.getSalesId());
        itemHolder.priceView.setText(item.getItemProductPrice());
        itemHolder.unitView.setText(this.cartFragment.getString(R.string.unit_yuan_per) + "KG");
        itemHolder.quantityEdit.setSelectAllOnFocus(true);
        // The previous item's watcher is removed before setText; otherwise rewriting the text for
        // this item would report a change to the old item.
        itemHolder.quantityEdit.removeTextChangedListener(itemHolder.quantityWatcher);
        itemHolder.quantityEdit.setText(String.valueOf(item.getQuantity()));
        itemHolder.specView.setText(item.getEnumerationDescription());
        // The quantity is read back from the field and stored on the item; an empty field counts
        // as 0.
        String strQuan = itemHolder.quantityEdit.getText().toString();
        int num = "".equals(strQuan) ? 0 : Integer.valueOf(strQuan);
        item.setQuantity(num);
        // The listener is set before setChecked. If the recycled box changes state, the new
        // listener fires, copies the same value into the item and, when unchecking, clears
        // select-all.
        itemHolder.checkBox.setOnCheckedChangeListener(new ItemCheckedChangeListener(this, item, itemHolder));
        itemHolder.checkBox.setChecked(item.isChecked());
        // In edit mode the quantity controls are hidden and the delete button is shown, and the
        // reverse otherwise. INVISIBLE keeps each view's space, so the row keeps its layout.
        if (this.cartFragment.editMode) {
            itemHolder.quantityLayout.setVisibility(View.INVISIBLE);
            itemHolder.deleteButton.setVisibility(View.VISIBLE);
        } else {
            itemHolder.quantityLayout.setVisibility(View.VISIBLE);
            itemHolder.deleteButton.setVisibility(View.INVISIBLE);
        }
        // The image view is resized to the fragment's square image size on every bind.
        ViewGroup.LayoutParams layoutParams = itemHolder.image.getLayoutParams();
        int imgSize = this.cartFragment.getImageSize();
        layoutParams.width = imgSize;
        layoutParams.height = imgSize;

        ImageLoader.getInstance().displayImage(item.getLargeImageUrl(), itemHolder.image, this.cartFragment.imageOptions);

        itemHolder.deleteButton.setOnClickListener(new DeleteItemClickListener(this, position, item));

        itemHolder.minusLayout.setOnClickListener(new MinusClickListener(this, itemHolder, item));

        itemHolder.plusLayout.setOnClickListener(new PlusClickListener(this, itemHolder, item));

        itemHolder.checkBox.setOnClickListener(new ItemCheckClickListener(this));

        // The watcher is added only after all text is set, so binding itself never triggers this
        // row's watcher.
        itemHolder.quantityWatcher = new QuantityTextWatcher(this, itemHolder, item);
        itemHolder.quantityEdit.addTextChangedListener(itemHolder.quantityWatcher);


        return convertView;
    }

    final CartFragment cartFragment;
}
