/*
 * Select-all button for InviteFBDialog that flips the dialog's loadingFlag and copies it into
 * every FriendItem's selected flag. Repeated taps therefore alternate between selecting and
 * clearing all friends.
 */
package com.brilalia.ui.dialogs;

import android.view.View;

import java.util.Iterator;

final class SelectAllClickListener implements View.OnClickListener {
    private InviteFBDialog dialog;

	SelectAllClickListener(InviteFBDialog dialog)
	{
        super();
		this.dialog = dialog;
	}

	// Toggles the selection of every friend in the list
	@Override
	public final void onClick(final View v) {
		dialog.loadingFlag = !dialog.loadingFlag;
		Iterator iterator = dialog.friends.iterator();
		while (iterator.hasNext())
			((FriendItem) iterator.next()).selected = dialog.loadingFlag;
		// friendsAdapter stays null until the friend list has loaded; before then only the flags
		// change.
		if(dialog.friendsAdapter != null)
			dialog.friendsAdapter.notifyDataSetChanged();
	}

}
