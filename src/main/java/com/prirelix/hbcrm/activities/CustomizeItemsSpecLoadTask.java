/*
 * Fetches the specification options in the background; on success it stores them on the activity
 * and shows them in the activity's item list.
 */
package com.prirelix.hbcrm.activities;

import android.app.Activity;
import android.view.View;

import com.prirelix.hbcrm.common.ProgressTask;
import com.prirelix.hbcrm.common.ServerRequest;
import com.prirelix.hbcrm.model.Specification;

import java.util.ArrayList;
import java.util.HashMap;

///<summary>规格数据加载异步任务</summary>
class CustomizeItemsSpecLoadTask extends ProgressTask {
    
    final CustomizeItemsEditActivity activity;
    
    ///<summary>构造函数</summary>
    CustomizeItemsSpecLoadTask(CustomizeItemsEditActivity activity, Activity context, View loader) {
        super(context, loader);
        this.activity = activity;
    }
    
    ///<summary>后台工作函数</summary>
    protected HashMap<String, Object> loadData(String... params) {
        // The params are ignored; the request depends only on the activity.
        return ServerRequest.getSpecifications(activity);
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
        ArrayList<Specification> list = (ArrayList<Specification>)data
                .get("keyValue");
        // The map must hold an ArrayList of Specification under "keyValue", and the cast is
        // unchecked. The list has to be assigned before the adapter is set, because
        // SpecificationAdapter reads activity.specifications on every call.
        activity.specifications = list;
        
        activity.itemList.setAdapter(new SpecificationAdapter(activity));
    }
}
