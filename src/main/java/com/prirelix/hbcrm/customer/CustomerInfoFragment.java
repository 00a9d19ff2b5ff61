/*
 * Shows three document images for the customer held by CustomerInfoActivity. onCreateView takes
 * the activity's current CustomerInfo and registers this fragment with setInfoFragment, so the
 * activity can later push new data through onCustomerInfo. Both paths end in loadImages. While no
 * info is present, loadImages does nothing.
 */
package com.prirelix.hbcrm.customer;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.prirelix.hbcrm.R;
import com.prirelix.hbcrm.activities.CustomerInfoActivity;
import com.prirelix.hbcrm.activities.CustomerInfoCallback;
import com.prirelix.hbcrm.model.CustomerInfo;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

public class CustomerInfoFragment extends Fragment implements CustomerInfoCallback {
	private View contentView;
    private CustomerInfo customerInfo;

    private void loadImages() {
        if (this.customerInfo != null) {
            // Images are cached in memory. A missing URL shows the same placeholder as a failed
            // load.
            DisplayImageOptions options = new DisplayImageOptions.Builder()
                    .showImageOnLoading(R.drawable.image_loading)
                    .showImageOnFail(R.drawable.image_load_failed)
                    .showImageForEmptyUri(R.drawable.image_load_failed)
                    .cacheInMemory(true)
                    .build();
            ImageLoader.getInstance().displayImage(this.customerInfo.getBusinessLicenseUrl(), (ImageView) this.contentView.findViewById(R.id.iv_1), options);
            ImageLoader.getInstance().displayImage(this.customerInfo.getTaxCodeUrl(), (ImageView) this.contentView.findViewById(R.id.iv_2), options);
            ImageLoader.getInstance().displayImage(this.customerInfo.getTaxRegistrationUrl(), (ImageView) this.contentView.findViewById(R.id.iv_3), options);
        }
    }
    
	@SuppressLint("InflateParams")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		this.contentView = LayoutInflater.from(this.getActivity()).inflate(R.layout.fragment_customer_info_company, null);
        // The fragment must be hosted by CustomerInfoActivity, or these casts fail.
        this.customerInfo = ((CustomerInfoActivity) this.getActivity()).getCustomerInfo();
        ((CustomerInfoActivity) this.getActivity()).setInfoFragment(this);
        loadImages();
		return contentView;
	}

	@Override
	public void onCustomerInfo(CustomerInfo info) {
		// loadImages reads contentView, so this relies on onCreateView having already run.
		this.customerInfo = info;
		loadImages();
	}

}
