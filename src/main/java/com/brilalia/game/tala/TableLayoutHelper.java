/*
 * Derives table layout sizes from the screen metrics of its PlayingTableTala.
 */
package com.brilalia.game.tala;

final class TableLayoutHelper {

	private PlayingTableTala table;

	TableLayoutHelper(PlayingTableTala playingTable) {
		table = playingTable;
	}
	
	public final int getCardWidth() {
		// Example: card width 100 and deck card width 50 give 160, so on a 1280 px wide screen
		// getAvailableWidth returns 960.
		return (int) (PlayingTableTala.getCardWidth() * 1.1f + table.getDeckCardWidth()); 
	}

	public final int getTopMargin() {
		return (int) (table.getScreenMetrics().heightPixels * 0.18f);
	}

	public final int getAvailableWidth() {
		return table.getScreenMetrics().widthPixels - 2 * getCardWidth();
	}

	public final int getBoardHeight() {
		// Example: a 720 px height gives 408 here and 129 from getTopMargin, both truncated.
		return (int) (table.getScreenMetrics().heightPixels
				* 0.56799996f);
	}

}
