package com.brilalia.ui.dialogs;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

/**
 * Rounds a loaded avatar into a circle, shows it and caches it on the friend.
 */
final class AvatarLoadListener extends com.g.a.b.a.d {

	private final ImageView imageView;
	private final FriendItem item;

	AvatarLoadListener(InviteFBDialog dialog, ImageView imageView, FriendItem item) {
		super();
		this.imageView = imageView;
		this.item = item;
	}

	@Override
	public final void a(String imageUri, View view) {
		super.a(imageUri, view);
	}

	@Override
	public final void a(String imageUri, View view, Bitmap loadedImage) {
		super.a(imageUri, view, loadedImage);
		// A null bitmap leaves the view and the cached avatar unchanged.
		if (loadedImage != null) {
			loadedImage = InviteFBDialog.toCircleBitmap(loadedImage);
			imageView.setImageBitmap(loadedImage);
			// Cached so later calls to getView draw the avatar without loading it again.
			item.avatar = loadedImage;
		}
	}

	@Override
	public final void a(String imageUri, View view, com.g.a.b.a.a_2 failReason) {
		super.a(imageUri, view, failReason);
	}

}
