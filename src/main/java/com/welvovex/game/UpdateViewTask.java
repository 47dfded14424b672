package com.welvovex.game;

/**
 * Hides the local player's bet buttons (the betting panel) at the end of a hand.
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
