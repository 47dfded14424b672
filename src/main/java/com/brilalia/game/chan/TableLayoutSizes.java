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
	/** Offset of a second row of cards below the first */
	/* default */final int rowOffset;
	/** Height of card in slot */
	/* default */final int slotHeight;
	/** Width of card in slot */
	/* default */final int slotMargin;
	/** Width of a seat view */
	/* default */final int seatWidth;
	/** Left edge of the own hand, just right of the own seat */
	/* default */final int handLeft;
	/* default */final int gapHeight;
	/* default */final int gapMargin;
	/* default */final int cardWidth;
	/** Top of the own hand row, which fills the gap row at the bottom */
	/* default */final int handCardY;
	/** How far a selected hand card is raised */
	/* default */final int raiseOffset;

	/* default */TableLayoutSizes(PlayingTableChan table) {
		// Gap row height is 20% of screen height; most other sizes derive from it, for example
		// 1000 px gives gapHeight 200 and gapMargin 60.
		gapHeight = (int) (table.getScreenMetrics().heightPixels * 0.2f);
		gapMargin = (int) (gapHeight * 0.3f);
		slotHeight = (int) (table.getScreenMetrics().heightPixels * 0.23f);
		slotMargin = (int) (slotHeight * 0.3f);
		// Scaled sizes are cut to 90%: a scaled 82 becomes 73 after integer division.
		cardWidth = PlayingTableChan.scaleHeight(82) * 9 / 10;
		seatWidth = PlayingTableChan.scaleHeight(62) * 9 / 10;
		handLeft = seatWidth * 11 / 10;
		handCardY = table.getScreenMetrics().heightPixels - gapHeight;
		raiseOffset = (int) (gapHeight * 0.10f);
		// Large cards are 90% of the gap row; with gapHeight 200, bigHeight is 180, bigMargin 54
		// and rowOffset 58.
		bigHeight = (int) (gapHeight * 0.9f);
		bigMargin = (int) (bigHeight * 0.3f);
		rowOffset = (int) (bigHeight * 0.325f);
	}
}
