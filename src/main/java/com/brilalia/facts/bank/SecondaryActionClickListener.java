/*
 * Forwards any click to the Banking activity's onActionClick, the same action
 * PrimaryActionClickListener runs.
 */
package com.brilalia.facts.bank;

import android.view.View;

final class SecondaryActionClickListener implements View.OnClickListener {
	private Banking activity;

	SecondaryActionClickListener(Banking activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View button) {
		this.activity.onActionClick();
	}
}
