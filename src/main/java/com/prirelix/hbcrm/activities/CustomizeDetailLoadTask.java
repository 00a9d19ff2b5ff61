/*
 * Loads one customization requirement in the background and fills the detail screen with it.
 * loadData asks the server for the requirement named by the activity's dataKey. onSuccess keeps
 * the returned RequirementDetail on the activity and copies its fields into the activity's text
 * views, formatting the quantity and the price range for display.
 */
package com.prirelix.hbcrm.activities;

import android.app.Activity;
import android.view.View;

import com.prirelix.hbcrm.R;
import com.prirelix.hbcrm.common.ProgressTask;
import com.prirelix.hbcrm.common.ServerRequest;
import com.prirelix.hbcrm.model.NaturalRange;
import com.prirelix.hbcrm.model.NonnaturalRange;
import com.prirelix.hbcrm.model.RequirementDetail;

import java.util.HashMap;

///<summary>定制需求详情数据加载异步任务</summary>
class CustomizeDetailLoadTask extends ProgressTask {
    
    final CustomizeDetailActivity activity;
    
    ///<summary>构造函数</summary>
    CustomizeDetailLoadTask(CustomizeDetailActivity activity, Activity context, View loader) {
        super(context, loader);
        this.activity = activity;
    }
    
    ///<summary>后台工作函数</summary>
    protected HashMap<String, Object> loadData(String... params) {
        // The params are not used; the key comes from activity.dataKey, which must be set before
        // the task runs.
        return ServerRequest.getRequirementDetail(activity.dataKey, activity);
    }
    
    //后台工作入口
    @Override
    protected Object doInBackground(Object... params) {
        return loadData((String[])params);
    }
    
    ///<summary>提后台调用获得数据后，在界面上展示获得的数据</summary>
    @Override
    public void onSuccess(HashMap<String, Object> data) {
        
        // The map must hold a RequirementDetail under "keyValue". It is kept on the activity so
        // that other code there can read it after loading.
        activity.requirementDetail = (RequirementDetail)data
                .get("keyValue");
        activity.orderId.setText(activity.requirementDetail.getRequirementId());
        activity.time.setText(activity.requirementDetail.getCreateDate());
        activity.orderStatus.setText(activity.requirementDetail.getStatusId());
        activity.fields.setText(activity.requirementDetail.getAppliedArea());
        activity.flavor.setText(activity.requirementDetail.getFlavor());
        activity.characters.setText(activity.requirementDetail.getShape());
        // The quantity is concatenated with the unit string resource; for example, a quantity of
        // "500" is shown as "500" followed by the unit text.
        activity.needSamplesAmount.setText(activity.requirementDetail.getQuantity()+activity.getString(R.string.unit_g));
        
        // The natural flag is compared with the localized "yes" string, so any other value,
        // including null, takes the non-natural branch. Both branches look up the price range by
        // enum constant name, and Enum.valueOf throws IllegalArgumentException when no constant
        // has that name.
        if (activity.getString(R.string.yes)
                .equals(activity.requirementDetail.getIsNatural())) {
            activity.needProducts.setText(R.string.yes);
            String range = NaturalRange.valueOf(activity.requirementDetail.getPriceRange()).getRange();
            activity.highestPrice.setText(activity.appendUnit(range));
        } else {
            activity.needProducts.setText(R.string.no);
            String range = NonnaturalRange.valueOf(activity.requirementDetail.getPriceRange()).getRange();
            activity.highestPrice.setText(activity.appendUnit(range));
        }
        
        activity.remark.setText(activity.requirementDetail.getProductDescription());
    }
}
