/*
 * On any item click, whatever its position, sends the "EA8" chat command with the dialog's
 * username, then dismisses the table's pause dialog.
 */
package com.brilalia.game.bacay;

import android.view.View;
import android.widget.AdapterView;

import com.zenvevan.GameManager;

final class DismissOnItemClickListener implements AdapterView.OnItemClickListener
{
	private OptionMenuDialog owner;
	
	DismissOnItemClickListener(final OptionMenuDialog owner) {
		this.owner = owner;
	}
	
	@Override
	public final void onItemClick(final AdapterView adapterView, final View view, final int n, final long n2) {
		GameManager.getInstance().sendChatTable("EA8", owner.username);
		owner.table.pauseDialog.dismiss();
	}
}
