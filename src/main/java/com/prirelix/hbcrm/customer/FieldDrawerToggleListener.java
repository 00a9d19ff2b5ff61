/*
 * Collapses or expands the field grid on each click, with the arrow pointing down while the grid
 * is gone and up while it is shown.
 */
package com.prirelix.hbcrm.customer;

import android.view.View;

import com.prirelix.hbcrm.R;

class FieldDrawerToggleListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        // Any state other than VISIBLE is treated as collapsed and expanded.
        if (owner.fieldsGrid.getVisibility() == View.VISIBLE) {
            owner.fieldsGrid.setVisibility(View.GONE);
            owner.fieldDrawerArrow.setImageResource(R.drawable.category_arrow_down);
        } else {
            owner.fieldsGrid.setVisibility(View.VISIBLE);
            owner.fieldDrawerArrow.setImageResource(R.drawable.category_arrow_up);
        }
    }

    final CategoryFragment owner;

    FieldDrawerToggleListener(CategoryFragment owner) {
        super();
        this.owner = owner;
    }
}
