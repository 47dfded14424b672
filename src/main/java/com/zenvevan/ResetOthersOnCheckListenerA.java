/*
 * Makes a pick in the watched radio group clear radioGroup1 and saveLeaderBoardTwoOnButtonClick.
 * Their listeners are detached while they are cleared and then put back, and lockPlayerCount runs
 * after every change.
 */
package com.zenvevan;

import android.widget.RadioGroup;

final class ResetOthersOnCheckListenerA implements RadioGroup.OnCheckedChangeListener {
	private TableSettingsDialog dialog;

	ResetOthersOnCheckListenerA(TableSettingsDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onCheckedChanged(RadioGroup group, int checkedId) {
		if (checkedId != -1) {
			// Clear the other groups without triggering their listeners
			dialog.radioGroup1.setOnCheckedChangeListener(null);
			dialog.radioGroup1.clearCheck();
			// These must be the listeners the dialog installed, or later picks in these groups
			// would no longer reset the others.
			dialog.radioGroup1.setOnCheckedChangeListener(dialog.texasOnCheckedChangeListener0);
			dialog.saveLeaderBoardTwoOnButtonClick.setOnCheckedChangeListener(null);
			dialog.saveLeaderBoardTwoOnButtonClick.clearCheck();
			dialog.saveLeaderBoardTwoOnButtonClick.setOnCheckedChangeListener(dialog.texasOnCheckedChangeListener1);
		}
		// Also runs for checkedId -1, which RadioGroup reports when its check is cleared.
		dialog.lockPlayerCount();
	}
}
