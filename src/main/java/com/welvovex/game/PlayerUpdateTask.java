/*
 * Runnable that asks a seat to move from fromIndex to toIndex through its moveTo method when it
 * runs.
 */
package com.welvovex.game;

final class PlayerUpdateTask implements Runnable {
    private final Seat player;
	private final int fromIndex;
	private final int toIndex;

	PlayerUpdateTask(final TableEventHandler owner, final Seat player, final int fromIndex, final int toIndex) {
		this.player = player;
		this.fromIndex = fromIndex;
		this.toIndex = toIndex;
	}

	@Override
	public final void run() {
		this.player.moveTo(this.fromIndex, this.toIndex);
	}
}
