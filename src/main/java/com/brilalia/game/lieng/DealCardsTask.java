/*
 * Outside offline mode, starts the given seat's timer view with 20 and shows the bet controls for
 * the local player's coins, passing showCards through; in offline mode it does nothing.
 */
package com.brilalia.game.lieng;

import com.common.logging.Logger;
import com.zenvevan.GameManager;

final class DealCardsTask
    implements Runnable
{

    DealCardsTask(PlayTableLieng playtableLieng, int i, boolean flag)
    {
        table = playtableLieng;
        seat = i;
        showCards = flag;
    }

    public final void run()
    {
        if(!PlayTableLieng.isOfflineMode())
        {
            // A seat without a timer view skips only the timer; the bet controls are still shown.
            if(table.players[seat] != null)
            {
                System.out.println((new StringBuilder("SAVATAR IndexUI ==>")).append(seat).toString());
                table.players[seat].start(20);
            }
            // The local player is privatePlayerList at index GameManager.gameStateG, so that index
            // must lie inside the list.
            table.showBetControls(((LiengGameLogic)LiengGame.getInstance().privatePlayerList.get(GameManager.gameStateG)).getCoins(), showCards);
            Logger.log(6, "Lieng", (new StringBuilder("chia bai size ==> ")).append(LiengGame.getInstance().privatePlayerList.size()).toString());
            Logger.log(6, "Lieng", (new StringBuilder("chia bai ==> ")).append(GameManager.gameStateG).toString());
        }
    }

    private final boolean showCards;
    private final int seat;
    private PlayTableLieng table;
}
