/*
 * Processes UI-thread messages for the Bacay table. Code 503 carries a Message2 that is applied to
 * the table while holding PlayingTableBacay.resumeLock, and then one waiter on that lock is woken.
 * Code 700 scans the players' coins and opens the bet dialog.
 */
package com.brilalia.game.bacay;

import android.os.Message;

import com.common.logging.Logger;
import com.welvovex.ui.langquat.BaseGameActivity;
import com.welvovex.ui.langquat.MessageHandlerBase;
import com.brilalia.util.Message2;
import org.json.JSONException;

final class TableMessageHandler extends MessageHandlerBase {

    private PlayingTableBacay table;

    TableMessageHandler(PlayingTableBacay aActivity, BaseGameActivity baseGameActivity) {
        super(baseGameActivity);
        this.table = aActivity;
    }

    @Override
    public final boolean handleCustomMessage(Message msg) {

        if (msg.what == 503) {
            synchronized (PlayingTableBacay.resumeLock) {
                Logger.log(4, "THREAD PL", "START PROCESS");
                try {
                    PlayingTableBacay.handleTableEvent(table, (Message2) msg.obj);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // notify must run inside the synchronized block, and because JSONException is
                // caught above, it runs even when the event fails.
                PlayingTableBacay.resumeLock.notify();
                Logger.log(4, "THREAD PL", "DONE PROCESS");
            }
            return true;
        } else if (msg.what == 700) {
            System.out.println("setting table");
            // Finds the highest coin count among the players; for example, 500, 1200 and 800 give
            // 1200. The list must hold at least one player, or get(0) throws.
            int maxAG = BacayTableManager.getInstance().players.get(0).getCoins();
            for (int i = 1; i < BacayTableManager.getInstance().players.size(); i++) {
                maxAG = maxAG < BacayTableManager.getInstance().players.get(i).getCoins() ? BacayTableManager.getInstance().players.get(i).getCoins() : maxAG;
            }
            int stake = table.stake;
            table.showBetDialog();
            return true;
        }

        // Every message code is reported as handled, including unknown ones.
        return true;
    }
}
