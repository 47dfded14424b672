/*
 * Each click starts a new thread running SendInviteRunnable, which reads the table through this
 * listener to send an invite request.
 */
package com.brilalia.game.binh;

import android.view.View;

final class InviteButtonListener implements android.view.View.OnClickListener{
	PlayingTableBinh table;
	
	InviteButtonListener(PlayingTableBinh table){
		this.table=table;
	}
	
	@Override
	public final void onClick(final View v){
		Thread t=new Thread(new SendInviteRunnable(this));
		t.start();
	}
}
