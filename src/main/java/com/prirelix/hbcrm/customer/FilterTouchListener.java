/*
 * Touch listener that consumes every touch it receives, so nothing beneath the view it is set on
 * gets the event.
 */
package com.prirelix.hbcrm.customer;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

/**
 * Takes the touches that land on the open filter panel outside its grids, so they do not reach
 * the product grid underneath.
 */
class FilterTouchListener implements View.OnTouchListener {
    final CategoryFragment owner;

    FilterTouchListener(CategoryFragment owner) {
        super();
        this.owner = owner;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning true for every action, DOWN included, claims the whole gesture.
        return true;
    }
}
