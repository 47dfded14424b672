/*
 * Routes custom messages to the table: what 503 carries a GameInfo that the table handles while
 * holding tableLock, and what 700 opens the bet dialog; false is returned for every message.
 */
package com.brilalia.game.xito;

import android.os.Message;

import com.welvovex.ui.langquat.BaseGameActivity;
import com.welvovex.ui.langquat.MessageHandlerBase;
import com.brilalia.game.lieng.GameInfo;

final class TableMessageHandler extends MessageHandlerBase {

    private PlayingTableXito table;

    TableMessageHandler(PlayingTableXito t, BaseGameActivity context) {
        super(context);
        this.table = t;
    }

    @Override
    public final boolean handleCustomMessage(final Message msg) {
    	// 503: table state update, 700: table settings
    	if (msg.what == 503) {
			synchronized (PlayingTableXito.tableLock) {
				GameInfo gameInfo = (GameInfo) msg.obj;
				
				table.handleEvent(gameInfo);
				// notify wakes one thread waiting on tableLock once the event is applied; it must
				// run while the lock is held or it throws IllegalMonitorStateException.
				PlayingTableXito.tableLock.notify();
			}
		}else if (msg.what == 700) {
			System.out.println("setting table");
			table.showBetDialog();
		}
        return false;
    }
}
