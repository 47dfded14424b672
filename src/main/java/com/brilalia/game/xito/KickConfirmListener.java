package com.brilalia.game.xito;

import android.content.DialogInterface;

/**
 * Positive-button handler of the kick dialog used when chip counts are equal and the coin test
 * passed. It sends a kick request naming the target by chat name, through the player at index 0 of
 * the hand state.
 */
final class KickConfirmListener implements DialogInterface.OnClickListener {
    private final XitoSession targetPlayer;

    KickConfirmListener(KickLongClickListener parent, XitoSession targetPlayer) {
        this.targetPlayer = targetPlayer;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        XitoSession self = (XitoSession) XitoHandState.getInstance().players.get(0);
        self.sendKickTable(targetPlayer.getChatName());
    }
}
