package com.brilalia.game.tala;

/**
 * Runs the own seat's arrangeCards(null) relayout after the drag has settled.
 */
final class ClearSelectionDelayedTask implements Runnable {

	private CardTouchListener touchListener;

	ClearSelectionDelayedTask(CardTouchListener cardTouchListener) {
		touchListener = cardTouchListener;
	}

	@Override
	public final void run() {
		touchListener.card.table.ownPlayer.arrangeCards(null);
	}

}
