/*
 * Base activity whose subclasses call initLayout from onCreate. It runs the framework onCreate,
 * inflates and sets the subclass layout, then calls the four abstract init hooks in a fixed order.
 */
package com.prirelix.hbcrm.activities;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;

/**
 * 由子类提供布局的Activity基类，装载布局后依次调用各初始化方法
 */
public abstract class BaseLayoutActivity extends FragmentActivity {

    protected View contentView;

    /**
     * 在子类的onCreate函数中调用，用以替代setContentView
     * @param savedInstanceState 已保存的状态
     * @param layout 子类的布局
     */
    protected void initLayout(Bundle savedInstanceState, int layout) {

        // This is the framework onCreate, so a subclass calls initLayout from its own onCreate in
        // place of super.onCreate.
        super.onCreate(savedInstanceState);
        contentView = getLayoutInflater().inflate(layout, null);
        setContentView(contentView);
        // Views come first because listeners and data are attached to them; extras load last, once
        // everything else is set up.
        initViews();
        initListeners();
        initData();
        loadExtras();

    }

    /**
     * 在子类中实现此方法，目的是初始化各种View
     */
    protected abstract void initViews();

    /**
     * 在子类中实现此方法，目的是初始化各种Listener
     */
    protected abstract void initListeners();

    /**
     * 在子类中实现此方法，目的是初始化某种数据
     */
    protected abstract void initData();


    /**
     * 在子类中实现此方法，目的是加载其他内容
     */
    protected abstract void loadExtras();

}
