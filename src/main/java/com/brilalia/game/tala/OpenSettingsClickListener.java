/*
 * Opens YanivPreferencesScreen from the table when the own player exists, and passes three extras.
 * ingame is always set, and canLogout is true when the player is only viewing or the table is in
 * state S0. setting_visible is added only for an enabled player at an S0 table whose stake is not
 * 5; otherwise that extra is left out.
 */
package com.brilalia.game.tala;

import android.content.Intent;
import android.view.View;

import com.welvovex.ui.langquat.YanivPreferencesScreen;

final class OpenSettingsClickListener implements View.OnClickListener {
	/** The table. */
	private PlayingTableTala	table;

	/**
	 * Instantiates a new open settings click listener.
	 * 
	 * @param thisActivity
	 *            the this activity
	 */
	OpenSettingsClickListener(final PlayingTableTala thisActivity) {
		super();
		this.table = thisActivity;
	}

	@Override
	public void onClick(final View paramView) {
		if (this.table.ownPlayer != null) {
			final Intent intent = new Intent(this.table, YanivPreferencesScreen.class);
			intent.putExtra("canLogout",
					this.table.ownPlayer.viewing || this.table.tableState.equals(StepState.S0));
			intent.putExtra("ingame", true);
			if (this.table.ownPlayer.enabled) {
				if (this.table.tableState.equals(StepState.S0) && this.table.stake != 5) {
					intent.putExtra("setting_visible", true);
				}
			}
			this.table.startActivity(intent);
		}
	}
}
