package com.brilalia.game.tala;

/**
 * Animator listener that starts the bottom triangle animation when its animation ends; the other
 * callbacks do nothing.
 */
final class RoundEndListener implements com.f.a.b_2 {
	/** The table. */
	private PlayingTableTala	table;

	/**
	 * Instantiates a new round end listener.
	 * 
	 * @param thisActivity
	 *            the this activity
	 */
	RoundEndListener(final PlayingTableTala thisActivity) {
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
		this.table.bottomTriangleAnim.a();
	}
}
