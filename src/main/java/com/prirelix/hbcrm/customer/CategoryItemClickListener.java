/*
 * Turns a click on a category cell into a change of owner.selectedCategories and then repaints the
 * category grid. The list holds description text, which LoadProductsTask later sends as a filter;
 * the click does not reload products by itself.
 */
package com.prirelix.hbcrm.customer;

import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

class CategoryItemClickListener implements
        AdapterView.OnItemClickListener {

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        String fieldName = owner.categories.get(position).getProductDescription();
        // Only one category can be selected; clicking the selected one clears it
        if (owner.selectedCategories.contains(fieldName)) {
            owner.selectedCategories.clear();
        } else {
            // The clear comes first, so after any click the list holds one entry or none.
            owner.selectedCategories.clear();
            owner.selectedCategories.add(fieldName);
        }
        ((BaseAdapter) owner.categoryGrid.getAdapter()).notifyDataSetChanged();
    }

    final CategoryFragment owner;

    CategoryItemClickListener(CategoryFragment owner) {
        super();
        this.owner = owner;
    }
}
