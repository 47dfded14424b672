/*
 * When the image loader finishes an avatar, the bitmap is rounded by PlayingTableBinh.roundBitmap
 * and shown in the table's avatarView, whichever view the loader passed in.
 */
package com.brilalia.game.binh;

import android.graphics.Bitmap;
import android.view.View;

final class AvatarLoadedListener extends com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener {
	private PlayingTableBinh table;

	AvatarLoadedListener(PlayingTableBinh playingTableBinh) {
		this.table = playingTableBinh;
	}

	@Override
	public void onLoadingComplete(String imageUri, View view,
			Bitmap loadedImage) {
		Bitmap bmp = PlayingTableBinh.roundBitmap(loadedImage);
		table.avatarView.setImageBitmap(bmp);
	}
}
