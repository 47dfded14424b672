/*
 * Shows the notEnoughtMoneyCreateTable toast on the current activity when the selected stake's
 * StakeOption status is 0. Nothing else changes.
 */
package com.welvovex.ui.dautruong;

import android.view.View;
import android.widget.AdapterView;

import com.zenvevan.GameManager;
import com.zenvevan.StakeOption;

import danhbaitienlen.choibai3c.bigkool2015.R;

final class PlayerSelectListener implements AdapterView.OnItemSelectedListener {

	PlayerSelectListener(CreateTableDialog createTableDialog) {
	}

	@Override
	public final void onItemSelected(AdapterView adapterView, View view,
			int which, long l) {
		// Uses the spinner position directly as an index into pendingTables. This holds because
		// stakeLabels is built from pendingTables in the same order.
		if (((StakeOption) GameManager.pendingTables.get(which)).status == 0) {
			GameManager
					.getCurrentActivity()
					.showToast(
							GameManager
									.getCurrentActivity()
									.getString(
											R.string.notEnoughtMoneyCreateTable));
		}

	}

	@Override
	public final void onNothingSelected(AdapterView adapterView) {

	}
}
