package com.prirelix.hbcrm.customer;

import android.view.View;

class FilterToggleListener2 implements View.OnClickListener {

    final CategoryFragment owner;

    FilterToggleListener2(CategoryFragment categoryfragment) {
        super();
        owner = categoryfragment;
    }

    /**
     * Closing the filter reloads products with the current selections. Opening it reloads the
     * field and category choices.
     */
    @Override
    public void onClick(View v) {
        if (owner.filterParent.getVisibility() == View.VISIBLE) {
            owner.filterParent.setVisibility(View.GONE);
            owner.loadData();
        } else {
            owner.filterParent.setVisibility(View.VISIBLE);
            owner.loadFields();
            owner.loadCategories();
        }

    }

}
