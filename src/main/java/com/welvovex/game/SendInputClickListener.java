/*
 * Chat send button: reads and trims the chat input, hides the keyboard, sends the text to the
 * table chat, then clears the field and calls setChatVisible(true).
 */
package com.welvovex.game;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.zenvevan.GameManager;

final class SendInputClickListener implements View.OnClickListener {

    private GameActivity activity;

    SendInputClickListener(GameActivity c3xocdiaLangquatActivity) {
		this.activity = c3xocdiaLangquatActivity;
	}


	@Override
	public final void onClick(final View view) {
		// The text is read before the field is cleared below; blank input is still sent, as an
		// empty string.
		final String chatMessage = activity.chatInput.getText().toString().trim();
		final InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(activity.chatInput.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		GameManager.getInstance().sendTableChat(chatMessage);
		activity.chatInput.setText("");
		activity.setChatVisible(true);
	}

  
}
