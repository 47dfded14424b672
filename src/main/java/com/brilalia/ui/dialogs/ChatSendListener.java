/*
 * Send button handler for DialogChat that passes the typed text and the stored recipient to
 * GameManager.sendMessage, with 2 as the third argument, then closes the dialog.
 */
package com.brilalia.ui.dialogs;

import android.view.View;

import com.zenvevan.GameManager;

final class ChatSendListener implements View.OnClickListener {
	private final String recipient;
	
	private DialogChat dialog;

    ChatSendListener(DialogChat dialog, String recipient) {
        super();
        this.dialog = dialog;
		this.recipient = recipient;
    }

    @Override
    public final void onClick(final View v) {
    	// The text is sent as typed, with no check for empty input.
    	GameManager.getInstance().sendMessage(recipient, dialog.chatContentEdit.getText().toString(), 2);
        dialog.finish();
    }

}
