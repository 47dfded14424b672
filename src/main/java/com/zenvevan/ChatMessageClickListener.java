/*
 * Sends the text currently shown on quick chat view index as a table chat message, then hides the
 * chat panel. It reads the view at click time.
 */
package com.zenvevan;

import android.view.View;

final class ChatMessageClickListener implements View.OnClickListener {
    private final int index;
    private ChatBaseActivity activity;

    ChatMessageClickListener(ChatBaseActivity chatactivity, int index) {
        this.activity = chatactivity;
        this.index = index;
    }

    @Override
    public final void onClick(View v) {
        String msg = activity.chatMessageViews[index].getText().toString();
        GameManager.getInstance().sendTableChat(msg);
        activity.setChatPanelHidden(true);
    }
}
