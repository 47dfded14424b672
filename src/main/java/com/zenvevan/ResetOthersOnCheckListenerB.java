package com.zenvevan;

import android.widget.RadioGroup;

/**
 * Keeps the second row group as the only checked row; the three row groups act as one exclusive
 * choice.
 */
final class ResetOthersOnCheckListenerB implements RadioGroup.OnCheckedChangeListener {
	private TableSettingsDialog dialog;

	ResetOthersOnCheckListenerB(TableSettingsDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onCheckedChanged(RadioGroup group, int checkedId) {
		// clearCheck on this group itself reports -1, so only a real selection clears the others.
		if (checkedId != -1) {
			// Clear the other groups without triggering their listeners
			dialog.firstRowGroup.setOnCheckedChangeListener(null);
			dialog.firstRowGroup.clearCheck();
			dialog.firstRowGroup.setOnCheckedChangeListener(dialog.firstGroupListener);
			dialog.thirdRowGroup.setOnCheckedChangeListener(null);
			dialog.thirdRowGroup.clearCheck();
			dialog.thirdRowGroup.setOnCheckedChangeListener(dialog.thirdGroupListener);
		}
		// Runs on every change, including the -1 from a clear.
		dialog.lockPlayerCount();
	}
}
