/*
 * Handles the send button of the new chat panel. It reads and trims the text, hides the keyboard,
 * sends the text through GameManager.sendTableChat, then empties the field and hides the panel.
 */
package com.zenvevan;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

final class SendClickListener implements View.OnClickListener {
    private ChatBaseActivity activity;

    SendClickListener(ChatBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        String msg = activity.inputField.getText().toString().trim();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(activity.inputField.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

        // Blank input is sent as an empty string.
        GameManager.getInstance().sendTableChat(msg);
        activity.inputField.setText("");
        activity.setChatPanelHidden(true);
    }
}
