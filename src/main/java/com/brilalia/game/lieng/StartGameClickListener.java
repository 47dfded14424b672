/*
 * With a playing table, sends the ready message and clears the table; unlike
 * HideAndDealClickListener it leaves the clicked button visible, and without a table the click
 * does nothing.
 */
package com.brilalia.game.lieng;

import android.view.View;

import com.common.logging.Logger;
import com.zenvevan.GameManager;

final class StartGameClickListener
    implements android.view.View.OnClickListener
{

    StartGameClickListener(PlayTableLieng playtableLieng)
    {
        table = playtableLieng;
    }

    public final void onClick(View view)
    {
        if(GameManager.getPlayingTable() != null)
        {
            Logger.log(6, "XITO", (new StringBuilder("User.currentIndexPlayer ===> ")).append(GameManager.gameStateG).toString());
            LiengGame.getInstance().privatePlayerList.get(GameManager.gameStateG);
            LiengGameLogic.sendReady();
            table.clearTable();
        }
    }

    private PlayTableLieng table;
}
