/*
 * Toggles a friend's selected flag when its row checkbox is tapped, then syncs the checkbox state
 * and background drawable to that flag.
 */
package com.brilalia.ui.dialogs;

import android.view.View;
import android.widget.CheckBox;

import danhbaitienlen.choibai3c.bigkool2015.R;

final class CheckBoxClickListener implements View.OnClickListener {

	private final FriendItem item;

	CheckBoxClickListener(FriendListAdapter adapter, FriendItem item) {
		this.item = item;
	}

	@Override
	public final void onClick(View v) {
		CheckBox checkbox = (CheckBox) v;
		// The item's flag is the source of truth; the checkbox is set from it.
		item.selected = !item.selected;
		checkbox.setChecked(item.selected);
		checkbox.setBackgroundResource(checkbox.isChecked() ? R.drawable.fb_checkbox_selected
				: R.drawable.fb_checkbox);
	}

}
