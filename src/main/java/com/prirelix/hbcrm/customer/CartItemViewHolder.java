/*
 * Holds the child views of one cart row so that CartAdapter looks them up only once per inflated
 * view. quantityWatcher keeps the row's current text watcher so it can be removed before the row
 * is rebound.
 */
package com.prirelix.hbcrm.customer;

import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

class CartItemViewHolder {
    TextView nameView;
    TextView salesView;
    TextView priceView;
    TextView unitView;
    TextView specView;
    CheckBox checkBox;
    ImageView image;
    ViewGroup minusLayout;
    ViewGroup plusLayout;
    ViewGroup quantityLayout;
    EditText quantityEdit;
    Button deleteButton;
    QuantityTextWatcher quantityWatcher;

    CartItemViewHolder(CartFragment cartFragment) {
        this.cartFragment = cartFragment;
    }

    final CartFragment cartFragment;
}
