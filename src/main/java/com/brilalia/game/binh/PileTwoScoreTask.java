/*
 * Sums the three second-pile parts into table.pileTwoTotal, then shows that total at
 * scorePositions[1] using scaleValue(5); parts 0, 2 and 1 show 3.
 */
package com.brilalia.game.binh;

final class PileTwoScoreTask implements Runnable{
	private PlayingTableBinh table;
	private final int pileIndex;
	
	PileTwoScoreTask(PlayingTableBinh table,int pileIndex){
		this.table=table;
		this.pileIndex=pileIndex;
	};
	@Override
	public final void run() {
		table.pileTwoTotal=table.pileTwoScoreA + table.pileTwoScoreB + table.pileTwoScoreC;
		table.showScore(table.pileTwoTotal,table.scorePositions[1],pileIndex,PlayingTableBinh.scaleValue(5));
	}
}
