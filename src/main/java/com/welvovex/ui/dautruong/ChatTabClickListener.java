/*
 * Switches the chat room to a tab and sets the chat type that goes with it.
 */
package com.welvovex.ui.dautruong;

import android.view.View;

final class ChatTabClickListener implements View.OnClickListener
{
    private ChatRomDT chatRoom;
    private final int tab;

    ChatTabClickListener(ChatRomDT chatRoom, int tab) {
        this.chatRoom = chatRoom;
        this.tab = tab;
    }

    @Override
    public final void onClick(View view) {
        this.chatRoom.goToGame(this.tab);
        // Tab to chat type: 0 gives 0, 1 gives 2, 2 gives 1, 3 gives 4. Any other tab changes only
        // the page and leaves the chat type as it was.
        if (this.tab == 0)
        {
            this.chatRoom.setChatType(0);
        }
        if (this.tab == 1)
        {
            this.chatRoom.setChatType(2);
        }
        if (this.tab == 2)
        {
            this.chatRoom.setChatType(1);
        }
        if (this.tab == 3)
        {
            this.chatRoom.setChatType(4);
        }
    }
}
