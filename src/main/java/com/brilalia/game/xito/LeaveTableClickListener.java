/*
 * On click, pings the server and then stops the table's ready countdown if one is running, so
 * later checks see no countdown active.
 */
package com.brilalia.game.xito;

import android.view.View;

import com.brilalia.handler.GameClient;

final class LeaveTableClickListener implements View.OnClickListener {
	private PlayingTableXito table;
	LeaveTableClickListener(PlayingTableXito tataPlayGameTable) {
		this.table = tataPlayGameTable;
	}
	
	@Override
	public void onClick(View arg0) {
		GameClient.getInstance().sendPing();
		// Both the reference and the running flag must be set, otherwise nothing is cancelled.
		if(table.readyCountdown!=null && table.readyCountdownRunning){
			table.readyCountdown.cancel();
			table.readyCountdown=null;
			System.out.println("LEAVE TABLE CANCEL TIME READY");
			table.readyCountdownRunning=false;
		}
	}
}
