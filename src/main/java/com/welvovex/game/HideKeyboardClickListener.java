/*
 * On click, calls setChatVisible(true) and hides the soft keyboard using the chat input's window
 * token. These are the same closing steps the send listeners run, but no text is sent.
 */
package com.welvovex.game;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

final class HideKeyboardClickListener implements View.OnClickListener {

    private GameActivity activity;

    HideKeyboardClickListener(GameActivity c3xocdiaLangquatActivity) {
		this.activity = c3xocdiaLangquatActivity;
	}


	@Override
	public final void onClick(final View view) {
		activity.setChatVisible(true);
		final InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(activity.chatInput.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
	}
}
