/*
 * Handles the settings dialog's confirm click. It computes a mark from the dialog's selected index
 * and sends both to GameManager through the send call that matches GameManager.gameId, then closes
 * the dialog. Ids 8007, 8002 and 8003 add values read from the dialog's check boxes or spinner.
 * Any other id sends only the index, the mark and 0.
 */
package com.zenvevan;

import android.view.View;
import android.widget.CheckBox;
import com.brilalia.game.bacay.BacayTableManager;
import com.brilalia.util.BaseClickListener;
import danhbaitienlen.choibai3c.bigkool2015.R;

final class ConfirmClickListener extends BaseClickListener {
	private TableSettingsDialog dialog;

	ConfirmClickListener(TableSettingsDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void handleClick(View v) {
		// The mark is always ten times the selected index, so index 3 gives 30, and every branch
		// sends it.
		int mark = this.dialog.selectedIndex * 10;
		if (GameManager.gameId == 8007) {
			// Check box states are sent as 1 (checked) or 0
			int isUsingGa = ((CheckBox) this.dialog.rootView.findViewById(R.id.chk_ga)).isChecked() ? 1 : 0;
			int isAutoCallEnable = ((CheckBox) this.dialog.rootView.findViewById(R.id.chk_denlang)).isChecked() ? 1 : 0;
			int isNeedHelper = ((CheckBox) this.dialog.rootView.findViewById(R.id.chk_huongdan)).isChecked() ? 1 : 0;
			GameManager.getInstance();
			GameManager.sendFullSettings(this.dialog.selectedIndex, mark, 0, isUsingGa, isAutoCallEnable, isNeedHelper);
		} else if (GameManager.gameId == 8002) {
			// MODE_THIRD is the default when neither box is checked. A checked buttonCheckBox
			// takes precedence over labelCheckBox. With only labelCheckBox checked, cbDanhnuoc
			// turns MODE_SECOND back into MODE_THIRD.
			int bacayType = BacayTableManager.MODE_THIRD;
			if (this.dialog.buttonCheckBox.isChecked()) {
				bacayType = BacayTableManager.MODE_FIRST;
			} else if (this.dialog.labelCheckBox.isChecked()) {
				bacayType = BacayTableManager.MODE_SECOND;
				if (this.dialog.cbDanhnuoc.isChecked()) {
					bacayType = BacayTableManager.MODE_THIRD;
				}
			}
			GameManager.getInstance();
			GameManager.sendSettingsWithType(this.dialog.selectedIndex, mark, 0, bacayType);
		} else if (GameManager.gameId == 8003) {
			// The spinner position is not sent as is but mapped through
			// TableSettingsDialog.toOptionIndex first.
			int ruleNumber = TableSettingsDialog.toOptionIndex(this.dialog.rkSpinner.getSelectedItemPosition());
			GameManager.getInstance();
			GameManager.sendSettingsTable(this.dialog.selectedIndex, mark, 0, ruleNumber);
		} else {
			GameManager.getInstance();
			GameManager.sendSettings(this.dialog.selectedIndex, mark, 0);
		}
		// Runs after every branch, so the dialog closes whichever send was made.
		this.dialog.dismiss();
	}
}
