/*
 * One friend entry: display name, Facebook id, extra text, cached circular avatar, and an
 * invite-selection flag that starts true.
 */
package com.brilalia.ui.dialogs;

import android.graphics.Bitmap;

final class FriendItem {

	String extra;

	public FriendItem(InviteFBDialog dialog, String extra, String name,
			String fbId) {
		this.extra = extra;
		this.name = name;
		this.fbId = fbId;
		selected = true;
	}

	String name;
	String fbId;
	boolean selected;

	Bitmap avatar;
}
