/*
 * Sums the three third-pile parts into table.pileThreeTotal, where other table code can read it.
 * It then shows the total at scorePositions[2] using scaleValue(5); parts 1, 1 and -3 show -1.
 */
package com.brilalia.game.binh;

final class PileThreeScoreTask implements Runnable{
	private PlayingTableBinh table;
	private final int pileIndex;
	
	PileThreeScoreTask(PlayingTableBinh table,int pileIndex){
		this.table=table;
		this.pileIndex=pileIndex;
	};
	@Override
	public final void run() {
		table.pileThreeTotal=table.pileThreeScoreA + table.pileThreeScoreB + table.pileThreeScoreC;
		table.showScore(table.pileThreeTotal,table.scorePositions[2],pileIndex,PlayingTableBinh.scaleValue(5));
	}
}
