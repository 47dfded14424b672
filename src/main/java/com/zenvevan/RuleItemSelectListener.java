/*
 * When the spinner selects a position, looks up that index in GameManager.pendingTables. If that
 * StakeOption's status is 0, shows a message through the dialog's host.
 */
package com.zenvevan;

import android.view.View;
import android.widget.AdapterView;

final class RuleItemSelectListener implements AdapterView.OnItemSelectedListener {
	private TableSettingsDialog dialog;

	RuleItemSelectListener(TableSettingsDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
		if (((StakeOption) GameManager.pendingTables.get(position)).status == 0) {
			dialog.host.showMessage(dialog.host.getString(2131165252));
		}
	}

	@Override
	public final void onNothingSelected(AdapterView<?> adapterView) {
	}
}
