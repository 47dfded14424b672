/*
 * Shows the result for slot 0 at the given position, first flying coins from result text 0 to
 * result text cardIndex when cardIndex is not 0.
 */
package com.brilalia.game.lieng;

import android.graphics.Point;

final class DealCardTask
    implements Runnable
{

    DealCardTask(PlayTableLieng playtableLieng, GameInfo gameinfo, int i, Point point)
    {
        info = gameinfo;
        cardIndex = i;
        position = point;

        this.table = playtableLieng;
    }

    public final void run()
    {
        // Index 0 skips the flight, which would start and end at the same text.
        if(cardIndex != 0)
        {
            table.flyCoins(table.resultTexts[0], table.resultTexts[cardIndex]);
            table.showWinOrLose(0, position);
        }
        else
        {
            table.showWinOrLose(0, position);
        }
    }

    private final GameInfo info;
    private final int cardIndex;
    private final Point position;
    private PlayTableLieng table;
}
