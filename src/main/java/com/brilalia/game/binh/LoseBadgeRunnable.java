/*
 * Shows a losing result in the first badge seat. It calls showScore with seatIndex and cardSlot at
 * scorePositions[5] using scaleValue(5), then swaps resultViewOne for badgeViewOne and picks the
 * badge image by language code.
 */
package com.brilalia.game.binh;

import android.view.View;

import com.zenvevan.LQ;

import danhbaitienlen.choibai3c.bigkool2015.R;

final class LoseBadgeRunnable implements Runnable{
	private final int seatIndex;
	private final int cardSlot;
	private PlayingTableBinh table; 
	
	LoseBadgeRunnable(PlayingTableBinh table,final int seatIndex,final int cardSlot){
		this.table=table;
		this.seatIndex=seatIndex;
		this.cardSlot=cardSlot;
	}
	
	@Override
	public final void run(){
		table.showScore(seatIndex,table.scorePositions[5],cardSlot,PlayingTableBinh.scaleValue(5));
		table.resultViewOne.setVisibility(View.INVISIBLE);
		table.badgeViewOne.setVisibility(View.VISIBLE);
		// The Lao language selects the c3lao image.
		if ("la".equals(LQ.languageCode)){
			table.badgeViewOne.setImageResource(R.drawable.new_thuasapham_c3lao);
		}else
		{
			table.badgeViewOne.setImageResource(R.drawable.new_thuasapham);
		}
	}
	
}
