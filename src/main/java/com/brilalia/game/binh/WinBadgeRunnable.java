/*
 * Shows a winning result in the first badge seat. It hides resultViewOne, calls showScore with
 * seatIndex and cardSlot at scorePositions[5] using scaleValue(5), then shows badgeViewOne and
 * picks its image by language code.
 */
package com.brilalia.game.binh;

import android.view.View;

import com.zenvevan.LQ;

import danhbaitienlen.choibai3c.bigkool2015.R;

final class WinBadgeRunnable implements Runnable{
	private final int seatIndex;
	private final int cardSlot;
	private PlayingTableBinh table; 
	
	WinBadgeRunnable(PlayingTableBinh table,final int seatIndex,final int cardSlot){
		this.table=table;
		this.seatIndex=seatIndex;
		this.cardSlot=cardSlot;
	}
	
	@Override
	public final void run(){
		
		table.resultViewOne.setVisibility(View.INVISIBLE);
		table.showScore(seatIndex,table.scorePositions[5],cardSlot,PlayingTableBinh.scaleValue(5));
		table.badgeViewOne.setVisibility(View.VISIBLE);
		// The Lao language selects the c3lao image.
		if ("la".equals(LQ.languageCode)){
			table.badgeViewOne.setImageResource(R.drawable.new_thangsapham_c3lao);
		}else
		{
			table.badgeViewOne.setImageResource(R.drawable.new_thangsapham);
		}
	}
	
}
