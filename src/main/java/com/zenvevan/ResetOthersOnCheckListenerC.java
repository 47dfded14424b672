/*
 * Makes a pick in the watched radio group clear saveLeaderBoardTwoOnButtonClick and radioGroup3.
 * Their listeners are detached while clearing and reattached afterwards. lockPlayerCount then runs
 * for every change, including the -1 that a clear reports.
 */
package com.zenvevan;

import android.widget.RadioGroup;

final class ResetOthersOnCheckListenerC implements RadioGroup.OnCheckedChangeListener {
	private TableSettingsDialog dialog;

	ResetOthersOnCheckListenerC(TableSettingsDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onCheckedChanged(RadioGroup group, int checkedId) {
		if (checkedId != -1) {
			// Clear the other groups without triggering their listeners
			dialog.saveLeaderBoardTwoOnButtonClick.setOnCheckedChangeListener(null);
			dialog.saveLeaderBoardTwoOnButtonClick.clearCheck();
			dialog.saveLeaderBoardTwoOnButtonClick.setOnCheckedChangeListener(dialog.texasOnCheckedChangeListener1);
			dialog.radioGroup3.setOnCheckedChangeListener(null);
			dialog.radioGroup3.clearCheck();
			dialog.radioGroup3.setOnCheckedChangeListener(dialog.saveLeaderBoardTwo);
		}
		dialog.lockPlayerCount();
	}
}
