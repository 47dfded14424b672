/*
 * On click, sends a friend-call request carrying Card2.sortKeyAlt of one card held by the player
 * at GameManager.gameStateG.
 */
package com.brilalia.game.xito;

import android.view.View;

import com.zenvevan.Card2;
import com.zenvevan.GameManager;

final class SeatClickListener implements View.OnClickListener {
    private final int seatIndex;

    SeatClickListener(PlayingTableXito table, int seatIndex) {
        // Used as an index into that player's cards list, so it must be smaller than the list's
        // size.
        this.seatIndex = seatIndex;
    }

    @Override
    public final void onClick(View view) {
        ((XitoSession) XitoHandState.getInstance().players.get(GameManager.gameStateG))
                .sendFriendCall(Card2.sortKeyAlt((Card2) ((XitoSession) XitoHandState.getInstance().players.get(GameManager.gameStateG)).cards.get(seatIndex)));
    }
}
