/*
 * Image-loader callback for one friend row: when a bitmap arrives it is cropped to a circle by
 * InviteFBDialog.toCircleBitmap, shown in the row's ImageView and cached on the FriendItem, so
 * later getView calls reuse it instead of loading again. The start and failure callbacks only
 * defer to the base listener.
 */
package com.brilalia.ui.dialogs;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

final class AvatarLoadListener extends com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener {

	private final ImageView imageView;
	private final FriendItem item;

	AvatarLoadListener(InviteFBDialog dialog, ImageView imageView, FriendItem item) {
		super();
		this.imageView = imageView;
		this.item = item;
	}

	@Override
	public final void onLoadingStarted(String imageUri, View view) {
		super.onLoadingStarted(imageUri, view);
	}

	@Override
	public final void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		super.onLoadingComplete(imageUri, view, loadedImage);
		// A null bitmap leaves both the view and the cached avatar unchanged.
		if (loadedImage != null) {
			loadedImage = InviteFBDialog.toCircleBitmap(loadedImage);
			imageView.setImageBitmap(loadedImage);
			item.avatar = loadedImage;
		}
	}

	@Override
	public final void onLoadingFailed(String imageUri, View view, com.nostra13.universalimageloader.core.assist.FailReason failReason) {
		super.onLoadingFailed(imageUri, view, failReason);
	}

}
