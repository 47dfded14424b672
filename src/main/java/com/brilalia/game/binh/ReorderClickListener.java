/*
 * When the swap button shows the doichi label, swaps the middle and back hands in the local
 * player's imported cards and redraws the hand from the new list. The old views are removed and
 * one CardView is built per card. The views are then laid out, the hand is refreshed and the views
 * are bound.
 */
package com.brilalia.game.binh;

import android.view.View;

import com.zenvevan.Card2;
import com.zenvevan.GameManager;
import com.brilalia.util.CardDealer;
import com.brilalia.util.CardView;

import danhbaitienlen.choibai3c.bigkool2015.R;

final class ReorderClickListener implements android.view.View.OnClickListener{
	private PlayingTableBinh table;

	ReorderClickListener(PlayingTableBinh table){
		this.table=table;
	};

	@Override
	public final void onClick(final View v){
		if (table.swapButton.getText().toString().equals(table.getString(R.string.c3_binh_doichi))){
			// The card list is printed before and after the swap for console tracing.
			System.out.println(((BinhGame)TableManager.getInstance().players.get(GameManager.gameStateG)).importedCards);
			((BinhGame)TableManager.getInstance().players.get(GameManager.gameStateG)).importedCards=((BinhGame)TableManager.getInstance().players.get(GameManager.gameStateG)).swapMiddleAndBackHands(((BinhGame)TableManager.getInstance().players.get(GameManager.gameStateG)).importedCards);
			System.out.println(((BinhGame)TableManager.getInstance().players.get(GameManager.gameStateG)).importedCards);
			table.handLayout.removeAllViews();
			// An empty list gives a zero-length array, and the loop adds no views.
			table.handCardViews=new CardView[((BinhGame)TableManager.getInstance().players.get(GameManager.gameStateG)).importedCards.size()];
			for (int i=0;i<=((BinhGame)TableManager.getInstance().players.get(GameManager.gameStateG)).importedCards.size()-1;i++){
				CardView cv= new CardView(table);
				cv.setImageResource(0);
				cv.setImageResource(((Card2)((BinhGame)TableManager.getInstance().players.get(GameManager.gameStateG)).importedCards.get(i)).getImageId());
				cv.setVisibility(View.VISIBLE);
				table.handCardViews[i] = cv;
			}
			// Layout needs the filled array, and bindCardViews runs after layout and refresh on
			// that same array.
			CardDealer.getInstance().arrangeCardsRelative(table.handCardViews, table.handLayout, false,false, ScreenSizeConfig.getCardHeight(45), ScreenSizeConfig.getHandSpacing(170), ScreenSizeConfig.getSeatWidth(45), ScreenSizeConfig.getTableTopMargin(150), ScreenSizeConfig.getTableTopMargin(150),ScreenSizeConfig.getCardSpacing(50));
			table.refreshHand();
			table.bindCardViews(table.handCardViews);
		}
	}
}
