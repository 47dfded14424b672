/*
 * Handles the slot 2 button from showFlipControls: it plays Flip3DAnimation on the first two
 * entries of the seat's handCards, turning each to its card's drawable, then hides the button.
 * Nothing is sent to the server, and at least two cards are expected.
 */
package com.welvovex.game.betting;

import android.view.View;

import com.welvovex.game.XocDiaTable;
import com.brilalia.game.bacay.Flip3DAnimation;
import com.zenvevan.Card;

final class ShowCardsClickListener
implements View.OnClickListener {
    private BetPanel panel;

    ShowCardsClickListener(BetPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void onClick(View view) {
        XocDiaTable game = this.panel.table.controller.mySeat;
        Flip3DAnimation.flipImage(((Card)game.handCards.get(0)).game, ((Card)game.handCards.get(0)).getDrawableId());
        Flip3DAnimation.flipImage(((Card)game.handCards.get(1)).game, ((Card)game.handCards.get(1)).getDrawableId());
        this.panel.mainButton.setVisibility(4);
    }
}
