/*
 * Listener for the positive button of validateBet's not-enough dialog: it opens the activity's
 * special fragment.
 */
package com.zenvevan;

import android.app.Dialog;
import android.view.View;

import com.welvovex.ui.langquat.BaseGameActivity;
import com.brilalia.ui.dialogs.DialogClickListener;

final class OpenShopClickListener extends DialogClickListener {
	private final BaseGameActivity activity;

	OpenShopClickListener(final LoginConfig loginConfig, final Dialog dialog2,
			final BaseGameActivity activity) {
		super(dialog2);
		this.activity = activity;
	}

	@Override
	public final void onClick(final View v) {
		// The dialog is not dismissed here.
		this.activity.openSpecialFragment();
	}
}
