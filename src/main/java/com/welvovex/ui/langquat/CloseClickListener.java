/*
 * Its handleClick closes the settings activity, then posts empty message 700 to GameManager's
 * uiHandler.
 */
package com.welvovex.ui.langquat;

import android.view.View;

import com.brilalia.util.BaseClickListener;
import com.zenvevan.GameManager;

/**
 * Table settings button: closes the settings and asks the table screen to open its settings dialog.
 */
final class CloseClickListener extends BaseClickListener {
	private YanivPreferencesScreen owner;

	CloseClickListener(YanivPreferencesScreen owner) {
		this.owner = owner;
	}

	@Override
	public final void handleClick(View v) {
		owner.finish();
		// finish() runs first, so the message is posted while the settings screen is already
		// closing.
		GameManager.getInstance().uiHandler.sendEmptyMessage(700);
	}
}
