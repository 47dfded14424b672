/*
 * Dispatches the table's custom messages by code: 501 refreshes all players unless the game is
 * active, 503 applies a GameInfo to the table under PlayTableLieng.lock, and 700 opens the bet
 * dialog. It returns true only for a 501 that arrives while the game is active; every other path
 * returns false.
 */
package com.brilalia.game.lieng;

import android.os.Message;

import com.welvovex.ui.langquat.BaseGameActivity;
import com.welvovex.ui.langquat.MessageHandlerBase;

final class TableMessageHandler extends MessageHandlerBase
{

    TableMessageHandler(PlayTableLieng playtableLieng, BaseGameActivity basegameactivity)
    {
        super(basegameactivity);
        table = playtableLieng;
    }

    @Override
    public final boolean handleCustomMessage(Message message)
    {
        boolean flag = true;
        if(message.what == 501)
        {
            if(LiengGame.instance.isActive())
                return flag;
            table.refreshAllPlayers();
        }
        if(message.what == 503)
        {
            synchronized(PlayTableLieng.lock)
            {
                GameInfo socketMessage = (GameInfo)message.obj;
                table.handleSocketMessage(socketMessage);
                // notify must run while holding the lock, as it does here; it wakes one thread
                // waiting on PlayTableLieng.lock once the message has been applied.
                PlayTableLieng.lock.notify();
            }
        } else
        if(message.what == 700)
        {
            // Highest money among the players; the result is not used further.
            int i = ((LiengGameLogic)LiengGame.getInstance().privatePlayerList.get(0)).getCoins();
            for(int j = 1; j < LiengGame.getInstance().privatePlayerList.size(); j++)
                i = i >= ((LiengGameLogic)LiengGame.getInstance().privatePlayerList.get(j)).getCoins() ? i : ((LiengGameLogic)LiengGame.getInstance().privatePlayerList.get(j)).getCoins();

            table.showBetDialog();
        }
        flag = false;
        return flag;
    }

    private PlayTableLieng table;
}
