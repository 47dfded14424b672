/*
 * Draws stars into the captured layout from the captured player's getMaxPlayers value through the
 * table's drawStarsByWidth; it does nothing else.
 */
package com.brilalia.game.lieng;

import android.widget.RelativeLayout;

final class ShowPlayerCardsTask
    implements Runnable
{

    ShowPlayerCardsTask(PlayTableLieng playtableLieng, LiengGameLogic liengGameLogic, RelativeLayout relativeLayout)
    {
        table = playtableLieng;
        player = liengGameLogic;
        layout = relativeLayout;
    }

    public final void run()
    {
        table.drawStarsByWidth(player.getMaxPlayers(), layout);
    }

    private final RelativeLayout layout;
    private final LiengGameLogic player;
    private PlayTableLieng table;
}
