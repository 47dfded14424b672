package com.brilalia.game.binh;

import android.content.Intent;

final class DialogDismissTask implements Runnable {
	private PlayingTableBinh table;

	DialogDismissTask(PlayingTableBinh table) {
		this.table = table;
	}

	@Override
	public final void run() {
		// Same flow as the click listener, run as a task so it can be posted without a click;
		// once the user has closed the board it does nothing.
		if (!this.table.resultDialog.isShowing()) {
			return;
		}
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
