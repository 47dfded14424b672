/*
 * Opens the tapped notification: the clicked position indexes the owning fragment's items array,
 * and that item's url goes to NotificationFragment.openUrl along with the fragment.
 */
package com.welvovex.ui.dautruong;

import android.view.View;
import android.widget.AdapterView;

final class ItemClickListener implements AdapterView.OnItemClickListener {
	private NotificationFragment owner;
	
	ItemClickListener (NotificationFragment fragment) {
		super();
		owner = fragment;
	}
	

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		
		NotificationFragment.openUrl(owner, owner.items[position].url);
	}
	
}
