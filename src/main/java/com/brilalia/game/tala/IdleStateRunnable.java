package com.brilalia.game.tala;

/** Returns the table to the idle state and refreshes the ready state. */
final class IdleStateRunnable implements Runnable {
	/** The table. */
	private PlayingTableTala	table;

	/**
	 * Instantiates a new idle state runnable.
	 * 
	 * @param thisActivity
	 *            the this activity
	 */
	IdleStateRunnable(final PlayingTableTala thisActivity) {
		super();
		this.table = thisActivity;
	}

	@Override
	public void run() {
		// Setting idle first matters because updateReadyState reads the table state.
		this.table.tableState = StepState.S0;
		this.table.updateReadyState();
	}
}
