/*
 * Positive-button handler of the kick dialog used when the current player has more chips than the
 * target. It sends a kick request naming the target by chat name, through the player at index 0 of
 * the hand state.
 */
package com.brilalia.game.xito;

import android.content.DialogInterface;

final class KickConfirmAltListener implements DialogInterface.OnClickListener {
    private final XitoSession targetPlayer;

    KickConfirmAltListener(KickLongClickListener parent, XitoSession targetPlayer) {
        this.targetPlayer = targetPlayer;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        XitoSession self = (XitoSession) XitoHandState.getInstance().players.get(0);
        self.sendKickTable(targetPlayer.getChatName());
    }
}
