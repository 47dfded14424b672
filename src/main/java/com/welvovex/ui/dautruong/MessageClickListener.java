/*
 * Turns a tapped chat row into a private reply: the input field gets "@sender " with the cursor at
 * the end, and the room switches to private chat, which filters and rebinds its messages.
 */
package com.welvovex.ui.dautruong;

import android.view.View;

import com.zenvevan.ItemInfo;

final class MessageClickListener implements View.OnClickListener {

    private ChatAdapter2 adapter;
    private final int position;

    MessageClickListener(ChatAdapter2 chatAdapter, int position) {
        this.adapter = chatAdapter;
        this.position = position;
    }

    @Override
    public final void onClick(final View v) {
        // A sender "an" gives "@an ", which starts with '@' and has its first space after index 1.
        // The send listeners therefore send the next message as type 4.
        adapter.chatFragment.chatInput.setText("@" + ((ItemInfo) adapter.messages.get(position)).name + " ");
        int len = adapter.chatFragment.chatInput.getText().length();
        // The cursor goes after the trailing space so the reply is typed right after the name.
        adapter.chatFragment.chatInput.setSelection(len);
        adapter.chatFragment.setChatType(4);
    }
}
