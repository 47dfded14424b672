package com.brilalia.game.chan;

import android.widget.ImageView;

/**
 * On animation end hides and removes fromView and reveals toView.
 */
final class RemoveViewListener implements com.f.a.b_2 {
	private PlayingTableChan table;
	private final ImageView fromView;
	private final ImageView toView;

	RemoveViewListener(PlayingTableChan playingtable, ImageView imageview1,
			ImageView imageview2) {
		table = playingtable;
		fromView = imageview1;
		toView = imageview2;
	}

	public final void a() {
	}
	// animation start
	public final void a(com.f.a.a_2 animator) {
	}
	// animation end
	public final void b(com.f.a.a_2 animator) {
		// Hidden first so it is not drawn while it is being removed.
		fromView.setVisibility(8);
		table.rootLayout.removeView(fromView);
		toView.setVisibility(0);
	}
}
