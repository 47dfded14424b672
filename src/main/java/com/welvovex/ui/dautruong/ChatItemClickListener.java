/*
 * Tapping a chat row starts a private reply. The input is filled with @, the row's name and a
 * space, the caret moves to the end, and the room switches to tab 3 with chat type 4. For the name
 * An, the input becomes "@An " with the caret at 4.
 */
package com.welvovex.ui.dautruong;

import android.view.View;

import com.zenvevan.ItemInfo;

final class ChatItemClickListener implements View.OnClickListener
{
    private ChatAdapter adapter;
    private final int position;

    ChatItemClickListener(ChatAdapter adapter, int position)
    {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        String text = "@" + ((ItemInfo) this.adapter.messages.get(this.position)).name + " ";
        this.adapter.chatRoom.chatInput.setText(text);
        int index = this.adapter.chatRoom.chatInput.getText().length();
        this.adapter.chatRoom.chatInput.setSelection(index);
        this.adapter.chatRoom.goToGame(3);
        this.adapter.chatRoom.setChatType(4);
    }
}
