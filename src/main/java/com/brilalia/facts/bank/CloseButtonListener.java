/*
 * Closes the given Banking activity by calling finish when its view is clicked, the same action as
 * the back button listener.
 */
package com.brilalia.facts.bank;

import android.view.View;

import com.brilalia.util.BaseClickListener;

final class CloseButtonListener extends BaseClickListener {
	private Banking activity;

	CloseButtonListener(Banking activity) {
		this.activity = activity;
	}

	@Override
	public final void handleClick(View arg0) {
		this.activity.finish();
	}
}
