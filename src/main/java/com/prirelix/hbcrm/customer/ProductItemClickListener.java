/*
 * Opens the product detail screen for the tapped grid cell, passing that product's agreement id
 * under keyBundleProduct.
 */
package com.prirelix.hbcrm.customer;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.prirelix.hbcrm.activities.ProductsDetailActivity;

class ProductItemClickListener implements
        AdapterView.OnItemClickListener {
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        Intent intent = new Intent();
        intent.setClass(owner.getActivity(), ProductsDetailActivity.class);
        // The position indexes owner.products directly, which works because LoadProductsTask
        // always installs the adapter over that same list.
        intent.putExtra("keyBundleProduct", owner.products.get(position).getAgreementId());
        owner.openPage(intent);
    }

    final CategoryFragment owner;

    ProductItemClickListener(CategoryFragment owner) {
        super();
        this.owner = owner;
    }
}
