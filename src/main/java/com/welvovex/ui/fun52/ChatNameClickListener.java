/*
 * Turns a tap on a chat row into a private reply. It fills the lobby input with "@name ", moves
 * the cursor to the end and switches the lobby to tab 4.
 */
package com.welvovex.ui.fun52;

import android.view.View;

import com.zenvevan.ItemInfo;

final class ChatNameClickListener
implements View.OnClickListener {
    private ChatAdapter adapter;
    private final int position;

    ChatNameClickListener(ChatAdapter chatAdapter, int n) {
        this.adapter = chatAdapter;
        this.position = n;
    }

    @Override
    public final void onClick(View view) {
        this.adapter.lobby.chatInput.setText((CharSequence)("@" + ((ItemInfo)this.adapter.messages.get(this.position)).name + " "));
        int n = this.adapter.lobby.chatInput.getText().length();
        this.adapter.lobby.chatInput.setSelection(n);
        Lobby52Fun.setActiveTab(this.adapter.lobby, 4);
    }
}
