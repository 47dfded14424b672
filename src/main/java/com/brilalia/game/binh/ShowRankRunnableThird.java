/*
 * Shows the player's rank, derived from their points, on rankViewThree for the five listed game
 * types. Since c3gold is not among them, nothing is shown for it.
 */
package com.brilalia.game.binh;

import com.zenvevan.LQ;
import com.zenvevan.GameType;

final class ShowRankRunnableThird implements Runnable{
	private PlayingTableBinh table;
	private final BinhGame player;
	
	ShowRankRunnableThird(final PlayingTableBinh table,final BinhGame player){
		this.table=table;
		this.player=player;
		
	}
	
	@Override
	public final void run(){
		if (LQ.serverType==GameType.langquat || LQ.serverType==GameType.c3
				|| LQ.serverType==GameType.fun52 || LQ.serverType==GameType.c3kh
				|| LQ.serverType==GameType.c3lao){
			table.showRank(player.getPoints(),table.rankViewThree);		
		}
	}
}
