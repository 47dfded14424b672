/*
 * Builds an Enter key-up event and hands it to a new ChatInputKeyListener with this button as the
 * view, so that listener's code reads and sends the input.
 */
package com.welvovex.ui.fun52;

import android.view.KeyEvent;
import android.view.View;

/**
 * The send button: sends the chat input exactly as the Enter key does.
 */
final class SendChatClickListener implements View.OnClickListener {
    private Lobby52Fun lobby;

    SendChatClickListener(Lobby52Fun fun) {
        this.lobby = fun;
    }

    @Override
    public final void onClick(View view) {
        new ChatInputKeyListener(this.lobby).onKey(view, KeyEvent.KEYCODE_ENTER, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
    }
}
