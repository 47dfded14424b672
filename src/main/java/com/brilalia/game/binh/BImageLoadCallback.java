/*
 * Puts a loaded avatar into the table's third avatar slot: each completed load goes through
 * PlayingTableBinh.transformAvatar, and the result is set on avatarThree.
 */
package com.brilalia.game.binh;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

final class BImageLoadCallback extends SimpleImageLoadingListener{
	private PlayingTableBinh table ;
	
	BImageLoadCallback(PlayingTableBinh table){
		super();
		this.table=table;
	}
	
	@Override
	public final void onLoadingComplete(final String imageUri, final View view, final Bitmap bitmap) {
		final Bitmap bitmap2=PlayingTableBinh.transformAvatar(bitmap);
		table.avatarThree.setImageBitmap(bitmap2);	
	}
}
