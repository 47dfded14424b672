/*
 * Click handler that hands its table to the static PlayTableLieng.handleReadyClick and does
 * nothing else.
 */
package com.brilalia.game.lieng;

import android.view.View;

final class TableReadyClickListener
    implements android.view.View.OnClickListener
{

    TableReadyClickListener(PlayTableLieng playtableLieng)
    {
        table = playtableLieng;
    }

    public final void onClick(View view)
    {
        PlayTableLieng.handleReadyClick(table);
    }

    private PlayTableLieng table;
}
