/*
 * Forwards any click to the Banking activity's onActionClick, whichever view was clicked.
 */
package com.brilalia.facts.bank;

import android.view.View;

final class PrimaryActionClickListener implements View.OnClickListener {
	private Banking activity;

	PrimaryActionClickListener(Banking activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View button) {
		this.activity.onActionClick();
	}
}
