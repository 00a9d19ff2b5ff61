/*
 * Queries the product list on a background thread using the fragment's selected fields and
 * categories plus an optional keyword, then shows the results in the product grid. The filter
 * button is disabled from onPreExecute until the result has been handled.
 */
package com.prirelix.hbcrm.customer;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;

import com.prirelix.hbcrm.common.ProgressTask;
import com.prirelix.hbcrm.common.ServerRequest;
import com.prirelix.hbcrm.model.ProductOutline;

import java.util.ArrayList;
import java.util.HashMap;

class LoadProductsTask extends ProgressTask {
    private final String keyword;

    protected HashMap<String, Object> queryProducts(String... params) {
        // The selection lists are read here on the background thread, so they hold whatever the
        // user had selected when the query actually ran.
        return ServerRequest.getProductList(owner.getActivity(), owner.selectedFields,
                owner.selectedCategories, keyword);
    }

    @Override
    protected void handleResult(HashMap<String, Object> result) {
        super.handleResult(result);
        owner.filterView.setEnabled(true);
    }

    @Override
    public void onSuccess(HashMap<String, Object> data) {
        owner.products = (ArrayList<ProductOutline>) data.get("keyValue");
        // A missing or empty result becomes a new empty list, so the adapter and
        // ProductItemClickListener never receive null.
        if (owner.products == null || owner.products.size() == 0) {
            owner.products = new ArrayList<ProductOutline>();
        }
        // products and the adapter are replaced together, which keeps grid positions aligned with
        // owner.products.
        owner.goodsGrid.setAdapter(new ProductAdapter(owner,
                owner.products));
    }

    @Override
    protected Object doInBackground(Object... params) {
        return queryProducts((String[]) params);
    }

    @Override
    @SuppressLint("InflateParams")
    protected void onPreExecute() {
        super.onPreExecute();

        owner.filterView.setEnabled(false);
    }

    final CategoryFragment owner;

    LoadProductsTask(CategoryFragment owner, Activity activity, View view, String keyword) {
        super(activity, view);
        this.owner = owner;
        this.keyword = keyword;
    }
}
