/*
 * Makes a pick in the watched radio group clear radioGroup1 and radioGroup3. Their listeners are
 * detached during the clear and then restored, so the clears set off no further resets.
 * lockPlayerCount runs for every change, including clears.
 */
package com.zenvevan;

import android.widget.RadioGroup;

final class ResetOthersOnCheckListenerB implements RadioGroup.OnCheckedChangeListener {
	private TableSettingsDialog dialog;

	ResetOthersOnCheckListenerB(TableSettingsDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onCheckedChanged(RadioGroup group, int checkedId) {
		if (checkedId != -1) {
			// Clear the other groups without triggering their listeners
			dialog.radioGroup1.setOnCheckedChangeListener(null);
			dialog.radioGroup1.clearCheck();
			dialog.radioGroup1.setOnCheckedChangeListener(dialog.texasOnCheckedChangeListener0);
			dialog.radioGroup3.setOnCheckedChangeListener(null);
			dialog.radioGroup3.clearCheck();
			dialog.radioGroup3.setOnCheckedChangeListener(dialog.saveLeaderBoardTwo);
		}
		dialog.lockPlayerCount();
	}
}
