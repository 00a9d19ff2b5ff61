package com.prirelix.hbcrm.customer;

import android.view.View;

import com.prirelix.hbcrm.R;

/**
 * Collapses or expands the category grid on each click and swaps the arrow icon to match: down
 * while the grid is gone, up while it is shown.
 */
class CategoryDrawerToggleListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        // Any state other than VISIBLE, including INVISIBLE, counts as collapsed and is expanded
        // by the click.
        if (owner.categoryGrid.getVisibility() == View.VISIBLE) {
            owner.categoryGrid.setVisibility(View.GONE);
            owner.categoryDrawerArrow
                    .setImageResource(R.drawable.category_arrow_down);
        } else {
            owner.categoryGrid.setVisibility(View.VISIBLE);
            owner.categoryDrawerArrow.setImageResource(R.drawable.category_arrow_up);
        }
    }

    final CategoryFragment owner;

    CategoryDrawerToggleListener(CategoryFragment owner) {
        super();
        this.owner = owner;
    }
}
