/*
 * Handles the arrange button, whose current label picks the action. One label sends the local
 * player's imported cards and marks them sent. The other label reruns auto play and clears the
 * sent flag. The local player is the entry at GameManager.gameStateG in TableManager's players
 * list.
 */
package com.brilalia.game.binh;

import android.view.View;

import com.zenvevan.GameManager;
import com.brilalia.util.SoundPlayer;

import danhbaitienlen.choibai3c.bigkool2015.R;

final class ArrangeButtonListener implements android.view.View.OnClickListener{
	private PlayingTableBinh table;

	ArrangeButtonListener(PlayingTableBinh table){
		this.table=table;
	};

	@Override
	public final void onClick(final View v){
		if (table.arrangeButton.getText().toString().equals(table.getString(R.string.c3_binh_sobai))){
			System.out.println(((BinhGame)TableManager.getInstance().players.get(GameManager.gameStateG)).importedCards);
			((BinhGame)TableManager.getInstance().players.get(GameManager.gameStateG)).sendCards(((BinhGame)TableManager.getInstance().players.get(GameManager.gameStateG)).importedCards);
			// The flag makes showCardsSent run once until the flag is cleared, while repeated taps
			// still send the cards again.
			if (table.cardsSent==false){
				table.cardsSent=true;
				table.showCardsSent();
			}
			SoundPlayer.playSound(table, 2);
		}
		// This is not an else branch, so it tests the label as it stands after the first branch.
		if (table.arrangeButton.getText().toString().equals(table.getString(R.string.c3_binh_xeplai))){
			((BinhGame)TableManager.getInstance().players.get(GameManager.gameStateG)).runAutoPlay();
			if (table.cardsSent){
				table.cardsSent=false;
			}
		}
	}
}
