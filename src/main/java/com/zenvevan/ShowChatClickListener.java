/*
 * Opens the quick chat panel by calling initChatListeners, which shows it and wires its controls.
 */
package com.zenvevan;

import android.view.View;

final class ShowChatClickListener implements View.OnClickListener {
    private ChatBaseActivity activity;

    ShowChatClickListener(ChatBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.initChatListeners(true);
    }
}
