/*
 * Closes the table's result dialog. If leaveAfterDialog is set, it sets result code 800 with extra
 * keyValue 1 and leaves the table; otherwise it resets and refreshes the table for another round.
 */
package com.brilalia.game.binh;

import android.content.Intent;
import android.view.View;

final class DialogDismissClickListener implements View.OnClickListener {
	private PlayingTableBinh table;

	DialogDismissClickListener(PlayingTableBinh table) {
		this.table = table;
	}

	@Override
	public final void onClick(View paramView) {
		this.table.resultDialog.dismiss();
		if (this.table.leaveAfterDialog) {
			Intent localIntent = new Intent();
			localIntent.putExtra("keyValue", 1);
			this.table.setResult(800, localIntent);
			this.table.leaveTable();
		} else {
			this.table.resetTable();
			this.table.refreshTable();
		}
	}
}
