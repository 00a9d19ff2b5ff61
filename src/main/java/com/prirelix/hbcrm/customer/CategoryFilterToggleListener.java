/*
 * Click handler that shows or hides CategoryFragment's filter panel and starts the loads on the
 * fragment that match the new state.
 */
package com.prirelix.hbcrm.customer;

import android.view.View;

class CategoryFilterToggleListener implements View.OnClickListener {

    final CategoryFragment owner;

    CategoryFilterToggleListener(CategoryFragment owner) {
        super();
        this.owner = owner;
    }

    /**
     * Closing the filter reloads products with the current selections. Opening it reloads the
     * field and category choices.
     */
    @Override
    public void onClick(View v) {
        // The panel's visibility is the only state used. GONE also removes the closed panel from
        // the layout.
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
