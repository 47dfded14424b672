/*
 * Closes the chat room activity by calling finish on it when the attached view is clicked.
 */
package com.welvovex.ui.dautruong;

import android.view.View;

final class ChatBackClickListener implements View.OnClickListener
{
    private ChatRomDT chatRoom;

    ChatBackClickListener(ChatRomDT chatRoom) {
        this.chatRoom = chatRoom;
    }

    @Override
    public final void onClick(View view) {
        this.chatRoom.finish();
    }
}
