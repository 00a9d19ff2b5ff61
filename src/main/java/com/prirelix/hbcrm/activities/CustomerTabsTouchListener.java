/*
 * Gives tab items a pressed highlight: touch down paints a translucent light grey background, and
 * touch up or cancel clears it again.
 */
package com.prirelix.hbcrm.activities;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

///<summary>客户商机选项卡项触摸监听器</summary>
class CustomerTabsTouchListener implements View.OnTouchListener {
    
    final CustomerTabsActivity activity;
    
    ///<summary>构造函数</summary>
    CustomerTabsTouchListener(CustomerTabsActivity activity) {
        super();
        this.activity = activity;
    }
    
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Other actions, such as moves, leave the current background unchanged.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            v.setBackgroundColor(Color.argb(90, 200, 200, 200));
        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            v.setBackgroundColor(Color.TRANSPARENT);
        }
        // Returning false leaves the event unconsumed, so the view's own click handling still
        // runs.
        return false;
    }
}
