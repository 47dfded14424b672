/*
 * Checking a button in one group clears the table's pairedRadioGroup, so at most one of the two
 * groups holds a checked button.
 */
package com.brilalia.game.binh;

import android.widget.RadioGroup;

final class TableRadioCheckListener implements RadioGroup.OnCheckedChangeListener {
	private PlayingTableBinh table;

	TableRadioCheckListener(PlayingTableBinh playingTableBinh) {
		this.table = playingTableBinh;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// clearCheck itself reports -1, so that callback is ignored here.
		if (checkedId != -1) {
			RadioGroup otherGroup = table.pairedRadioGroup;
			// The other group's listener is detached before clearing and then restored, so
			// clearing cannot trigger this handler in a loop.
			otherGroup.setOnCheckedChangeListener(null);
			otherGroup.clearCheck();
			otherGroup.setOnCheckedChangeListener(table.radioCheckListener);
		}
	}
}
