/*
 * Runnable that flies chips toward a destination point and, for a non-zero index, coins into that
 * index's status text, then always hides slot 0's money image, bet text and result text.
 */
package com.brilalia.game.xito;

import android.graphics.Point;
import android.view.View;

final class CardMoveTask implements Runnable {
    private PlayingTableXito table;
    private final int                 cardIndex;
    private final PlayerSlot seat;
    private final Point               destination;

    CardMoveTask(PlayingTableXito t, PlayerSlot xs, int freeCardIndex,
            Point destination2) {
        this.table = t;
        this.seat = xs;
        this.cardIndex = freeCardIndex;
        this.destination = destination2;
    }

    @Override
    public final void run() {
        // Index 0 gets only the chip flight; any other index also flies coins from moneyImage and
        // from statusTexts[0] into its own status text.
        if (this.cardIndex != 0) {
        	table.flyChips(destination);
            table.flyCoins(table.moneyImage, table.statusTexts[this.cardIndex]);
            table.flyCoins(table.statusTexts[0], table.statusTexts[this.cardIndex]);
        }
        else { //is my seat
        	table.flyChips(destination);
        }
        table.moneyImages[0].setVisibility(View.INVISIBLE);
        table.playerBetTexts[0].setVisibility(View.INVISIBLE);
       
        table.resultTexts[0].setVisibility(View.INVISIBLE);
    }
}
