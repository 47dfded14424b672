/*
 * When the Lobby52Fun chat field gains focus, runs ShowKeyboardRunnable at once on the calling
 * thread; losing focus does nothing.
 */
package com.welvovex.ui.fun52;

import android.view.View;

/**
 * The chat field brings up the keyboard when it gains focus.
 */
final class ChatInputFocusListener implements View.OnFocusChangeListener {
    private Lobby52Fun lobby;

    ChatInputFocusListener(Lobby52Fun fun) {
        this.lobby = fun;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            new ShowKeyboardRunnable(this.lobby, this.lobby.chatInput).run();
        }
    }
}
