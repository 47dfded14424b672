/*
 * Filters the dialog's full friend list by typed text and hands the matches to the adapter. The
 * query and each name are lower-cased and stripped of diacritics, and a friend matches when any
 * space-separated word of the name starts with the query. publishResults then replaces the
 * adapter's visible list and refreshes it.
 */
package com.brilalia.ui.dialogs;

import android.util.Log;
import android.widget.Filter;

import java.util.ArrayList;
import java.util.List;

final class FriendFilter extends Filter {

	private FriendListAdapter adapter;

	FriendFilter(FriendListAdapter friendListAdapter) {
		this.adapter = friendListAdapter;
	}

	@Override
	protected final FilterResults performFiltering(CharSequence constraint) {
		FilterResults results = new FilterResults();

		List tmplist = new ArrayList();
		int i = 0;
		int j = 0;

		// Example: typed "An" becomes "an", so "Le An" matches through its word "an", but "Ngan"
		// does not, because only word starts count; an empty query matches every friend.
		constraint = InviteFBDialog.removeDiacritics(constraint.toString().toLowerCase()
				.toString());
		int j2 = adapter.dialog.friends.size();
		// a friend matches when any word of the name starts with the typed text
		while (i < j2) {
			FriendItem item = (FriendItem) adapter.dialog.friends.get(i);

			String friendName = InviteFBDialog.removeDiacritics(item.name.toLowerCase());
			String[] friendNameSplit = friendName.split(" ");
			j = 0;
			while (j < friendNameSplit.length) {
				if (friendNameSplit[j].startsWith(constraint.toString())) {
					tmplist.add(item);
					// break adds a friend once even when several of its words match.
					break;
				}
				j++;
			}
			i++;
		}
		com.crashlytics.android.Crashlytics.log(Log.ERROR, "xx", "add done");
		results.count = tmplist.size();
		results.values = tmplist;
		return results;
	}

	@Override
	protected final void publishResults(CharSequence constraint, FilterResults results) {
		adapter.items = (List) results.values;
		adapter.notifyDataSetChanged();
	}

}
