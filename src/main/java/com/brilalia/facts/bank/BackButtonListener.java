/*
 * Closes the Banking activity passed in by calling its finish method whenever the view is clicked.
 */
package com.brilalia.facts.bank;

import android.view.View;

import com.brilalia.util.BaseClickListener;

final class BackButtonListener extends BaseClickListener {
	private Banking activity;

	BackButtonListener(Banking activity) {
		this.activity = activity;
	}

	@Override
	public final void handleClick(View v) {
		activity.finish();
	}
}
