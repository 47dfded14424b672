package com.brilalia.game.chan;

/**
 * Sizes for setting out layout.
 * 
 * @see PlayingTableChan
 * 
 */
/* default */final class TableLayoutSizes {
	/** Width of large card */
	/* default */final int bigMargin;
	/** Height of large card */
	/* default */final int bigHeight;
	/* default */final int bigOffset;
	/** Height of card in slot */
	/* default */final int slotHeight;
	/** Width of card in slot */
	/* default */final int slotMargin;
	/* default */final int smallCardHeight;
	/* default */final int smallCardWidth;
	/* default */final int gapHeight;
	/* default */final int gapMargin;
	/* default */final int cardWidth;
	/* default */final int tableHeight;
	/* default */final int smallMargin;

	/* default */TableLayoutSizes(PlayingTableChan table) {
		// Gap row height is 20% of screen height; most other sizes derive from it, for example
		// 1000 px gives gapHeight 200 and gapMargin 60.
		gapHeight = (int) (table.getScreenMetrics().heightPixels * 0.2f);
		gapMargin = (int) (gapHeight * 0.3f);
		slotHeight = (int) (table.getScreenMetrics().heightPixels * 0.23f);
		slotMargin = (int) (slotHeight * 0.3f);
		// Scaled sizes are cut to 90%: a scaled 82 becomes 73 after integer division.
		cardWidth = PlayingTableChan.scaledSize(82) * 9 / 10;
		smallCardHeight = PlayingTableChan.scaledSize(62) * 9 / 10;
		smallCardWidth = smallCardHeight * 11 / 10;
		tableHeight = table.getScreenMetrics().heightPixels - gapHeight;
		smallMargin = (int) (gapHeight * 0.10f);
		// Large cards are 90% of the gap row; with gapHeight 200, bigHeight is 180, bigMargin 54
		// and bigOffset 58.
		bigHeight = (int) (gapHeight * 0.9f);
		bigMargin = (int) (bigHeight * 0.3f);
		bigOffset = (int) (bigHeight * 0.325f);
	}
}
