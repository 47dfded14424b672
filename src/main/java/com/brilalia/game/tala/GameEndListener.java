package com.brilalia.game.tala;

/**
 * Animator listener that starts the top triangle animation when its animation ends.
 */
final class GameEndListener implements com.f.a.b_2 {
	/** The table. */
	private PlayingTableTala	table;

	/**
	 * Instantiates a new game end listener.
	 * 
	 * @param thisActivity
	 *            the this activity
	 */
	GameEndListener(final PlayingTableTala thisActivity) {
		super();
		this.table = thisActivity;
	}

	@Override
	public void a() {

	}

	@Override
	public void a(final com.f.a.a_2 paramAnimator) {
	}

	@Override
	public void b(final com.f.a.a_2 paramAnimator) {
		this.table.topTriangleAnim.a();
	}
}
