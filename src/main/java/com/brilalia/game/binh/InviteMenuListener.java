/*
 * Each click starts a new thread running SendInviteMenuRunnable, which reads the table through
 * this listener to send a menu invite request.
 */
package com.brilalia.game.binh;

import android.view.View;

final class InviteMenuListener implements android.view.View.OnClickListener{
	PlayingTableBinh table;
	
	InviteMenuListener(PlayingTableBinh table){
		this.table=table;
	}
	
	@Override
	public final void onClick(final View v){
		final Thread t=new Thread(new SendInviteMenuRunnable(this));
		t.start();
	}
}
