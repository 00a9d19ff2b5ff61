/*
 * Loads the goods options for the edit screen in the background and attaches the matching adapter.
 * editType 0 fetches applied areas and shows them in the multi-select grid. Any other type fetches
 * shapes and shows them in the single-choice list.
 */
package com.prirelix.hbcrm.activities;

import android.app.Activity;
import android.view.View;

import com.prirelix.hbcrm.common.ProgressTask;
import com.prirelix.hbcrm.common.ServerRequest;
import com.prirelix.hbcrm.model.GoodsField;

import java.util.ArrayList;
import java.util.HashMap;

///<summary>定制选项货品数据加载异步任务</summary>
class CustomizeItemsGoodsLoadTask extends ProgressTask {
    
    final CustomizeItemsEditActivity activity;
    
    ///<summary>构造函数</summary>
    CustomizeItemsGoodsLoadTask(CustomizeItemsEditActivity activity, Activity context, View loader) {
        super(context, loader);
        this.activity = activity;
    }
    
    ///<summary>后台工作函数</summary>
    protected HashMap<String, Object> loadData(String... params) {
        // This check and the one in onSuccess must agree, so that each data set ends up in the
        // view built for it.
        return activity.editType == 0 ? ServerRequest
                .getAppliedArea(activity) : ServerRequest.getShape(activity);
    }
    
    //后台工作入口
    @Override
    protected Object doInBackground(Object... params) {
        return loadData((String[])params);
    }
    
    ///<summary>提后台调用获得数据后，在界面上展示获得的数据</summary>
    @Override
    public void onSuccess(HashMap<String, Object> data) {
        
        @SuppressWarnings("unchecked")
        ArrayList<GoodsField> list = (ArrayList<GoodsField>)data
                .get("keyValue");
        // selectedGoods is assigned before the adapter is created because both adapters read it in
        // getCount.
        activity.selectedGoods = list;
        
        if (activity.editType == 0)
            activity.fieldGrid.setAdapter(new CustomizeItemsFieldAdapter(
                    activity));
        else
            activity.itemList.setAdapter(new FieldCheckAdapter(activity));
    }
    
}
