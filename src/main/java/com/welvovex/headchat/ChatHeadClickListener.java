/*
 * Forwards a tap on the bubble view to its owning ChatHeadService, which opens the conversation
 * screen and then stops itself.
 */
package com.welvovex.headchat;

import android.view.View;

/**
 * A tap on the chat head opens the conversation with its sender.
 */
final class ChatHeadClickListener implements View.OnClickListener {
	private ChatHeadService service;

	ChatHeadClickListener(ChatHeadService service) {
		this.service = service;
	}

	@Override
	public final void onClick(View v) {
		service.openConversation();
	}
}
