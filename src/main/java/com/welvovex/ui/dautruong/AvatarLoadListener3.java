/*
 * Hides each friend avatar view while Universal Image Loader fetches it, then shows it again when
 * loading completes or fails. A loaded bitmap is swapped for a rounded copy made by
 * BaseGameActivity.toRoundedBitmap, using the adapter's fragment activity as context.
 * FriendsAdapter2.getView creates one listener for each displayImage call.
 */
package com.welvovex.ui.dautruong;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.welvovex.ui.langquat.BaseGameActivity;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

final class AvatarLoadListener3 extends SimpleImageLoadingListener {

    private FriendsAdapter2 adapter;

    AvatarLoadListener3(FriendsAdapter2 adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onLoadingStarted(final String url, final View loadedImage) {
        super.onLoadingStarted(url, loadedImage);
        // INVISIBLE rather than GONE keeps the avatar's space in the layout, so the row does not
        // shift while the image loads.
        loadedImage.setVisibility(View.INVISIBLE);
    }

    @Override
    public final void onLoadingComplete(final String url, final View loadedImage, final Bitmap loadedBitmap) {
        super.onLoadingComplete(url, loadedImage, loadedBitmap);
        loadedImage.setVisibility(View.VISIBLE);
        if (loadedBitmap != null) {
            // The cast on the next line relies on the view being an ImageView, which holds because
            // the adapter passes holder.avatar.
            Bitmap b = BaseGameActivity.toRoundedBitmap(loadedBitmap, -1, 5, 2, adapter.friendsFragment.getActivity());
            ((ImageView) loadedImage).setImageBitmap(b);
        }
    }

    @Override
    public final void onLoadingFailed(final String url, final View view, final FailReason reason) {
        super.onLoadingFailed(url, view, reason);
        // Making the view visible again keeps a failed load from leaving it hidden after
        // onLoadingStarted.
        view.setVisibility(View.VISIBLE);
    }
}
