package com.welvovex.game;

/**
 * Hides all cards in the human seat.
 */
final class UpdateViewTask implements Runnable {
    private TableEventHandler owner;

    UpdateViewTask(final TableEventHandler owner) {
        this.owner = owner;
	}

	@Override
	public final void run() {
        this.owner.table.activity.bettingPanel.betSlider.hideAll();
	}
}
