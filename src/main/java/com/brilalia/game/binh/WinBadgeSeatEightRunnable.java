/*
 * Shows a winning result in the second badge seat. It hides resultViewTwo, calls showScore with
 * seatIndex and cardSlot at scorePositions[8] using scaleValue(5), then shows badgeViewTwo and
 * picks its image by language code.
 */
package com.brilalia.game.binh;

import android.view.View;

import com.zenvevan.LQ;

import danhbaitienlen.choibai3c.bigkool2015.R;

final class WinBadgeSeatEightRunnable implements Runnable{
	private final int seatIndex;
	private final int cardSlot;
	private PlayingTableBinh table; 
	
	WinBadgeSeatEightRunnable(PlayingTableBinh table,final int seatIndex,final int cardSlot){
		this.table=table;
		this.seatIndex=seatIndex;
		this.cardSlot=cardSlot;
	}
	
	@Override
	public final void run(){
		
		table.resultViewTwo.setVisibility(View.INVISIBLE);
		table.showScore(seatIndex,table.scorePositions[8],cardSlot,PlayingTableBinh.scaleValue(5));
		table.badgeViewTwo.setVisibility(View.VISIBLE);
		// The Lao language selects the c3lao image.
		if ("la".equals(LQ.languageCode)){
			table.badgeViewTwo.setImageResource(R.drawable.new_thangsapham_c3lao);
		}else
		{
			table.badgeViewTwo.setImageResource(R.drawable.new_thangsapham);
		}
	}
	
}
