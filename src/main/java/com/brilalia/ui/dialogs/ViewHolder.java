/*
 * Caches a list row's avatar, name and checkbox views so recycled rows skip findViewById.
 */
package com.brilalia.ui.dialogs;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

final class ViewHolder {
	ImageView avatar;
	TextView name;
	CheckBox checkbox;

	ViewHolder(FriendListAdapter adapter) {
	}
}
