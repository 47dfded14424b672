/*
 * Image-loading callbacks for ranking-row avatars: each of the three callbacks first runs the
 * superclass version and then makes the target view visible. On completion, a non-null bitmap is
 * put into that same view when it is an ImageView. TopRankAdapter creates a new one each time it
 * binds a row and starts an avatar load.
 */
package com.welvovex.ui.dautruong;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

final class AvatarLoadListener2 extends com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener {
	AvatarLoadListener2 (TopRankAdapter adapter) {
		super();
		owner = adapter;
	}
	
	private TopRankAdapter owner;
	

	@Override
	public void onLoadingStarted(String imageUri, View view) {
		super.onLoadingStarted(imageUri, view);
		view.setVisibility(View.VISIBLE);
	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		super.onLoadingComplete(imageUri, view, loadedImage);
		view.setVisibility(View.VISIBLE);
		// The bitmap goes to the view passed in, so each row gets its own avatar.
		if(loadedImage!=null && view instanceof ImageView) {
			((ImageView) view).setImageBitmap(loadedImage);
		}
	}

	@Override
	public void onLoadingFailed(String imageUri, View view, com.nostra13.universalimageloader.core.assist.FailReason failReason) {
		super.onLoadingFailed(imageUri, view, failReason);
		view.setVisibility(View.VISIBLE);
	}
}
