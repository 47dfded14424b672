/*
 * Opens the preferences screen from the table with extras. "ingame" is always true, "canLogout" is
 * false only when the own player is inactive outside state S0, and "setting_visible" is added only
 * for the enabled player.
 */
package com.brilalia.game.chan;

import android.content.Intent;
import android.view.View;

import com.welvovex.ui.langquat.YanivPreferencesScreen;

final class SettingsClickListener implements View.OnClickListener {
	private PlayingTableChan table;

	SettingsClickListener(PlayingTableChan playingtable) {
		table = playingtable;
	}
	public final void onClick(View view) {
		Intent intent = new Intent(table,
				YanivPreferencesScreen.class);
		boolean flag;
		// For example, an inactive player during state S1 gets canLogout false, while in S0 every
		// player gets true.
		if (!table.myPlayer.active && !table.gameState.equals(TableState.S0))
			flag = false;
		else
			flag = true;
		intent.putExtra("canLogout", flag);
		intent.putExtra("ingame", true);
		if (table.myPlayer.enabled) {
			// The settings entry shows only for the host, in S0 and at a bet other than 5.
			if (table.gameState.equals(TableState.S0)
					&& table.betAmount != 5)
				intent.putExtra("setting_visible", true);
		}
		table.startActivity(intent);
	}
}
