/*
 * Drives an avatar ImageView through an image load. The view is hidden while the image loader
 * fetches, then shown again whether the load succeeds or fails, so the row is never left hidden.
 */
package com.welvovex.ui.dautruong;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.welvovex.ui.langquat.BaseGameActivity;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

final class AvatarLoadListener extends SimpleImageLoadingListener {
    private FriendsAdapter adapter;

    AvatarLoadListener(FriendsAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onLoadingStarted(String imgPath, View view) {
        super.onLoadingStarted(imgPath, view);
        view.setVisibility(View.INVISIBLE);
    }

    @Override
    public final void onLoadingComplete(String imgPath, View view, Bitmap loadedBitmap) {
        super.onLoadingComplete(imgPath, view, loadedBitmap);
        view.setVisibility(View.VISIBLE);
        // If a successful load delivers a null bitmap, the view is only made visible. Otherwise
        // the bitmap is swapped for a rounded copy, built with the activity of the adapter's
        // fragment.
        if (loadedBitmap != null) {
            Bitmap bitmap = BaseGameActivity.toRoundedBitmap(loadedBitmap, -1, 5, 2, adapter.fragment.getActivity());
            ((ImageView) view).setImageBitmap(bitmap);
        }
    }

    @Override
    public final void onLoadingFailed(String imgPath, View view, FailReason failReason) {
        super.onLoadingFailed(imgPath, view, failReason);
        view.setVisibility(View.VISIBLE);
    }
}
