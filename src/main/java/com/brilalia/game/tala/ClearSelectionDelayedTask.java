package com.brilalia.game.tala;

/**
 * Runs the own seat's access$2800 call with a null argument after the drag has settled.
 */
final class ClearSelectionDelayedTask implements Runnable {

	private CardTouchListener touchListener;

	ClearSelectionDelayedTask(CardTouchListener cardTouchListener) {
		touchListener = cardTouchListener;
	}

	@Override
	public final void run() {
		PlayerSeat2.access$2800(touchListener.card.table.ownPlayer, null);
	}

}
