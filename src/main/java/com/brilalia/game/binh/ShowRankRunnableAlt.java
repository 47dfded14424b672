/*
 * Shows the player's rank, derived from their points, on rankViewTwo, but only when LQ.serverType
 * is one of the six listed game types; otherwise it does nothing.
 */
package com.brilalia.game.binh;

import com.zenvevan.LQ;
import com.zenvevan.GameType;

final class ShowRankRunnableAlt implements Runnable{
	private PlayingTableBinh table;
	private final BinhGame player;
	
	ShowRankRunnableAlt(final PlayingTableBinh table,final BinhGame player){
		this.table=table;
		this.player=player;
		
	}
	
	@Override
	public final void run(){
		if (LQ.serverType==GameType.langquat || LQ.serverType==GameType.c3
				|| LQ.serverType==GameType.fun52 || LQ.serverType==GameType.c3kh
				|| LQ.serverType==GameType.c3lao || LQ.serverType==GameType.c3gold){
			table.showRank(player.getPoints(),table.rankViewTwo);		
		}
	}
}
