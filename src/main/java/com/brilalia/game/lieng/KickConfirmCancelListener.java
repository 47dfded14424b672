/*
 * Dialog button handler that makes the player at list index 0 send a kick for the chat name of the
 * player captured at construction; the dialog and the button index are ignored.
 */
package com.brilalia.game.lieng;

import android.content.DialogInterface;

final class KickConfirmCancelListener
    implements android.content.DialogInterface.OnClickListener
{

    KickConfirmCancelListener(KickPlayerLongClickListener kickplayerlongclicklistener, LiengGameLogic liengGameLogic)
    {
        player = liengGameLogic;
    }

    public final void onClick(DialogInterface dialoginterface, int i)
    {
        ((LiengGameLogic)LiengGame.getInstance().privatePlayerList.get(0)).kickPlayer(player.getChatName());
    }

    private final LiengGameLogic player;
}
