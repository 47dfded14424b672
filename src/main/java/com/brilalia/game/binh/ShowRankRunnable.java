package com.brilalia.game.binh;

import com.zenvevan.GameConfigApplication;
import com.zenvevan.GameType;

final class ShowRankRunnable implements Runnable{
	private PlayingTableBinh table;
	private final BinhGame player;
	
	ShowRankRunnable(final PlayingTableBinh table,final BinhGame player){
		this.table=table;
		this.player=player;
		
	}
	
	@Override
	public final void run(){
		// The rank is shown in rankViewOne only for the listed server types; for any other type
		// nothing is shown.
		if (GameConfigApplication.serverType==GameType.langquat || GameConfigApplication.serverType==GameType.c3
				|| GameConfigApplication.serverType==GameType.fun52 || GameConfigApplication.serverType==GameType.c3kh
				|| GameConfigApplication.serverType==GameType.c3lao || GameConfigApplication.serverType==GameType.c3gold){
			table.showRank(player.getPoints(),table.rankViewOne);		
		}
	}
}
