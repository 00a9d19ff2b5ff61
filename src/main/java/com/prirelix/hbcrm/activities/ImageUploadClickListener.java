/*
 * Click handler for AddCustomerActivity's certificate images. It launches the system gallery
 * picker with request code 12.
 */
package com.prirelix.hbcrm.activities;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

/**
 * Opens the image picker for the tapped certificate image. The tapped view's id is kept so the
 * picked image lands in that view and under its upload key.
 */
class ImageUploadClickListener implements View.OnClickListener {

	final AddCustomerActivity activity;

	ImageUploadClickListener(AddCustomerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Recorded before launching, because the picker's result carries no view id. Each tap
		// overwrites it, so only the view tapped most recently receives the image.
		activity.pendingImageId = v.getId();
		Intent intent = new Intent(Intent.ACTION_PICK,
				MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		activity.startActivityForResult(intent, 12);
	}
}
