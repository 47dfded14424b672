/*
 * Makes the table's action button visible (0 is View.VISIBLE) and enabled, as a Runnable so the
 * change can be posted.
 */
package com.brilalia.game.binh;

final class ShowEnableButtonTask implements Runnable {
	private PlayingTableBinh table;

	ShowEnableButtonTask(PlayingTableBinh table) {
		this.table = table;
	}

	@Override
	public final void run() {
		this.table.actionButton.setVisibility(0);
		this.table.actionButton.setEnabled(true);
	}
}
