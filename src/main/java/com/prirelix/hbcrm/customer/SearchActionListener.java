/*
 * Starts a product search with the trimmed text of the search box on any editor action, then hides
 * the soft keyboard.
 */
package com.prirelix.hbcrm.customer;

import android.view.KeyEvent;
import android.widget.TextView;

import com.prirelix.hbcrm.common.UiUtils;

class SearchActionListener implements
        TextView.OnEditorActionListener {

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Empty or blank input becomes an empty keyword rather than null.
        String keyword = v.getText().toString().trim();
        owner.loadProducts(keyword);
        UiUtils.hideSoftInput(owner.getActivity(), owner.searchEdit);
        // Returning false leaves the action marked as unhandled.
        return false;
    }

    final CategoryFragment owner;

    SearchActionListener(CategoryFragment owner) {
        super();
        this.owner = owner;
    }
}
