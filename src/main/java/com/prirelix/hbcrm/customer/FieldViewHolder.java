/*
 * Holds one grid cell's title TextView, so a reused cell can skip findViewById.
 */
package com.prirelix.hbcrm.customer;

import android.widget.TextView;

/**
 * The cached title view of one cell of the catalogue's field and category grids, stored as its
 * tag.
 */
class FieldViewHolder {

    final CategoryFragment owner;

    TextView titleText;

    FieldViewHolder(CategoryFragment owner) {
        this.owner = owner;
    }
}
