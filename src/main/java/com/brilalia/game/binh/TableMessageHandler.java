/*
 * Routes custom messages to the table: what 503 hands a Message2 to handleTableMessage, and what
 * 700 calls setupTable. Every message returns false.
 */
package com.brilalia.game.binh;

import android.os.Message;

import com.welvovex.ui.langquat.BaseGameActivity;
import com.welvovex.ui.langquat.MessageHandlerBase;
import com.brilalia.util.Message2;

final class TableMessageHandler extends MessageHandlerBase{
	private PlayingTableBinh table=null;
	
	TableMessageHandler(PlayingTableBinh table,BaseGameActivity m_activity) {
		super(m_activity);
		this.table=table;
	}
	
	@Override
	public final boolean handleCustomMessage(final Message message) {
		
		if (message.what==503){
			
			// notify must run while holding this lock. After the message is handled, it wakes one
			// thread waiting on TableManager's lock.
			synchronized(TableManager.getInstance().lock) {
				final Message2 m= (Message2)message.obj;
				table.handleTableMessage(m);
				TableManager.getInstance().lock.notify();
			}
		}else if (message.what==700){
			System.out.println("setting table");
			table.setupTable();
		}
		return false;
	}
}
