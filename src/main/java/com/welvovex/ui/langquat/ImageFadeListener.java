/*
 * Image loading listener that hides the target view while an image loads and shows it again when
 * loading completes or fails, putting the result of toCircleBitmap into the stored image view on
 * success.
 */
package com.welvovex.ui.langquat;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

final class ImageFadeListener extends SimpleImageLoadingListener {
	private final ImageView imageView;
	
	ImageFadeListener(BaseGameActivity host, ImageView imageView) {
		super();
		this.imageView = imageView;
	}

    @Override
    public final void onLoadingStarted(String imageUri, View view) {
		super.onLoadingStarted(imageUri, view);
		// INVISIBLE keeps the view's layout space, so surrounding views do not shift during
		// loading.
		view.setVisibility(View.INVISIBLE);
	}

	@Override
	public final void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		super.onLoadingComplete(imageUri, view, loadedImage);
		view.setVisibility(View.VISIBLE);
		// With a null bitmap the view becomes visible but keeps its old image.
		if(loadedImage != null) {
			Bitmap circleBm = BaseGameActivity.toCircleBitmap(loadedImage);
			imageView.setImageBitmap(circleBm);
		}
	}

	@Override
	public final void onLoadingFailed(String imageUri, View view, FailReason failReason) {
		super.onLoadingFailed(imageUri, view, failReason);
		view.setVisibility(View.VISIBLE);
	}
}
