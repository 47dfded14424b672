/*
 * Sums the three first-pile parts into table.pileOneTotal, then shows that total at
 * scorePositions[0] using scaleValue(3); parts 2, -1 and 1 show 2.
 */
package com.brilalia.game.binh;

final class PileOneScoreTask implements Runnable{
	private PlayingTableBinh table;
	private final int pileIndex;
	
	PileOneScoreTask(PlayingTableBinh table,int pileIndex){
		this.table=table;
		this.pileIndex=pileIndex;
	};
	@Override
	public final void run() {
		table.pileOneTotal=table.pileOneScoreA + table.pileOneScoreB + table.pileOneScoreC;
		table.showScore(table.pileOneTotal,table.scorePositions[0],pileIndex,PlayingTableBinh.scaleValue(3));
	}
}
