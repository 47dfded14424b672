/*
 * Rearranges the current player's hand when its view is clicked. The player at index
 * GameManager.gameStateG in the TableManager list gets importedCards replaced by arrangeHand's
 * result, then clearHands runs, the table redraws the hand and sound 3 plays.
 */
package com.brilalia.game.binh;

import android.view.View;

import com.zenvevan.GameManager;
import com.brilalia.util.SoundPlayer;

final class ActionClickListener implements View.OnClickListener {
	private PlayingTableBinh table;

	ActionClickListener(PlayingTableBinh table) {
		this.table = table;
	}

	@Override
	public final void onClick(View paramView) {
		((BinhGame) TableManager.getInstance().players
				.get(GameManager.gameStateG)).importedCards = ((BinhGame) TableManager
				.getInstance().players.get(GameManager.gameStateG))
				.arrangeHand(((BinhGame) TableManager.getInstance().players
						.get(GameManager.gameStateG)).importedCards);
		System.out
				.println(((BinhGame) TableManager.getInstance().players
						.get(GameManager.gameStateG)).importedCards);
		((BinhGame) TableManager.getInstance().players
				.get(GameManager.gameStateG)).clearHands();
		// Runs after the player's cards have changed, so the redraw shows the new arrangement.
		this.table.updateHand();
		SoundPlayer.play(this.table, 3);
	}
}
