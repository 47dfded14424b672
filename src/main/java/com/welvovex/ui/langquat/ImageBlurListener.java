/*
 * Image loading listener that makes the loader's target view visible once loading ends,
 * successfully or not, and on success puts the bitmap returned by toRoundedBitmap into the stored
 * image view.
 */
package com.welvovex.ui.langquat;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

final class ImageBlurListener extends SimpleImageLoadingListener {
	private final ImageView imageView;
	private BaseGameActivity host;
	
	ImageBlurListener(BaseGameActivity host, ImageView imageView) {
		super();
		this.host = host;
		this.imageView = imageView;
	}

    @Override
    public final void onLoadingStarted(String imageUri, View view) {
		super.onLoadingStarted(imageUri, view);
	}

	@Override
	public final void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		super.onLoadingComplete(imageUri, view, loadedImage);
		view.setVisibility(View.VISIBLE);
		// A null bitmap leaves whatever the image view already shows.
		if(loadedImage != null) {
			Bitmap roundbm = BaseGameActivity.toRoundedBitmap(loadedImage,-1,5,2,host);
			imageView.setImageBitmap(roundbm);
		}
	}

	@Override
	public final void onLoadingFailed(String imageUri, View view, FailReason failReason) {
		super.onLoadingFailed(imageUri, view, failReason);
		view.setVisibility(View.VISIBLE);
	}
}
