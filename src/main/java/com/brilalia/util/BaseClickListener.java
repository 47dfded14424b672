/*
 * Plays the kick sound through SoundPlayer on every click, then passes the view to the subclass's
 * handleClick.
 */
package com.brilalia.util;

import android.view.View;

import danhbaitienlen.choibai3c.bigkool2015.R;

public abstract class BaseClickListener implements View.OnClickListener {

	@Override
	public void onClick(final View v) {
		SoundPlayer.play(v.getContext(), R.raw.kick);
		handleClick(v);
	}

	public abstract void handleClick(View v);

}
