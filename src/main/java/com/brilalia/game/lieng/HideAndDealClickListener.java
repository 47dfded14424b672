/*
 * With a playing table, sends the start-game request, hides the start button and clears the table;
 * with no table the click does nothing.
 */
package com.brilalia.game.lieng;

import android.view.View;

import com.common.logging.Logger;
import com.zenvevan.GameManager;

final class HideAndDealClickListener
    implements android.view.View.OnClickListener
{

    HideAndDealClickListener(PlayTableLieng playtableLieng)
    {
        table = playtableLieng;
    }

    public final void onClick(View view)
    {
        if(GameManager.getPlayingTable() != null)
        {
            Logger.log(6, "XITO", (new StringBuilder("User.currentIndexPlayer ===> ")).append(GameManager.gameStateG).toString());
            LiengGame.getInstance().privatePlayerList.get(GameManager.gameStateG);
            LiengGameLogic.sendStartGame();
            // 4 is View.INVISIBLE: the button disappears but keeps its place in the layout, and
            // clearTable runs after it is hidden.
            table.startGameButton.setVisibility(4);
            table.clearTable();
        }
    }

    private PlayTableLieng table;
}
