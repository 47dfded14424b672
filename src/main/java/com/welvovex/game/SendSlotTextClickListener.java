/*
 * Sends the text of one preset chat message view, chosen by the index fixed at construction, to
 * the table chat untrimmed, then calls setChatVisible(true).
 */
package com.welvovex.game;

import android.view.View;

import com.zenvevan.GameManager;

final class SendSlotTextClickListener implements View.OnClickListener {

	private final int index;
	private GameActivity activity;

    SendSlotTextClickListener(GameActivity c3xocdiaLangquatActivity, int index) {
		this.activity = c3xocdiaLangquatActivity;		
        this.index = index;
	}


	@Override
	public final void onClick(final View view) {
		final String chatMessage = activity.chatMessageViews[index].getText().toString();
		GameManager.getInstance().sendTableChat(chatMessage);
		activity.setChatVisible(true);
	}
}
