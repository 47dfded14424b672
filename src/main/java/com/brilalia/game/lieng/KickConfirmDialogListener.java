/*
 * Positive button of the kick confirmation shown when both getMaxPlayers values are equal: the
 * player at list index 0 sends a kick for the captured player's chat name.
 */
package com.brilalia.game.lieng;

import android.content.DialogInterface;

final class KickConfirmDialogListener
    implements android.content.DialogInterface.OnClickListener
{

    KickConfirmDialogListener(KickPlayerLongClickListener kickplayerlongclicklistener, LiengGameLogic liengGameLogic)
    {
        player = liengGameLogic;
    }

    public final void onClick(DialogInterface dialoginterface, int i)
    {
        ((LiengGameLogic)LiengGame.getInstance().privatePlayerList.get(0)).kickPlayer(player.getChatName());
    }

    private final LiengGameLogic player;
}
