/*
 * Builds a subclass view once via createView, keeps it in contentView and starts loadData once;
 * later onCreateView calls reuse that view and only rerun bindViews.
 */
package com.prirelix.hbcrm.customer;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * 可延迟加载
 */
public abstract class BaseLazyFragment extends Fragment {
    protected View contentView;// 内容布局
    private boolean viewCreated = false;// 布局是否以初始化标志


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // 先判断View是否已经初始化
        if (contentView != null) {
            // 已经初始化过, 移除旧的View
            ViewGroup parent = (ViewGroup) contentView.getParent();
            // A view can have only one parent, so the reused view is detached from its old
            // container before it is returned again.
            if (parent != null) {
                parent.removeView(contentView);
            }
        } else {
            // The view is built before loadData runs, so a load can use the new view.
            contentView = createView();
            loadData();
        }
        bindViews();
        return contentView;
    }

    protected abstract void bindViews();

    protected abstract View createView();

    /**
     * 加载数据
     */
    protected abstract void loadData();

}
