/*
 * Handles a chiu request by first updating the seat named "N" and then prompting the player named
 * "NN". If "NN" is the local OwnSeatController, its fold button becomes the only visible action,
 * wired to SendCommandClickListener, and a five-second ChiuCountdown starts. Any other player sees
 * a waiting dialog that a DialogCountdown closes.
 */
package com.brilalia.game.chan;

import android.view.View;

import com.brilalia.ui.dialogs.MessageDialog;

import org.json.JSONException;
import org.json.JSONObject;

final class ChiuRequestTask implements Runnable {
	private final JSONObject cc;

	ChiuRequestTask(final JSONObject in) {
		this.cc = in;
	}

	@Override
	public final void run() {
		try {
				final int index = this.cc.getInt("CI");
				final int type = this.cc.getInt("T");
				final String name = this.cc.getString("N");
				final String nagmeMe = this.cc.getString("NN");

			// Type 25 adds chip "CI" to the seat; any other type calls onPlayCard with card index
			// "CI", the "NN" name, the seat's own name, and 0 for the first and third arguments.
			if (type == 25) {
					ChanDispatcher.currentTable()
							.findPlayer(name).addChip(index);
				} else {
					ChanDispatcher.currentTable().findPlayer(name)
							.onPlayCard(0, index, 0, nagmeMe,
									ChanDispatcher.currentTable().findPlayer(name).name);
				}
				
			final PlayerSeat player = ChanDispatcher.currentTable().findPlayer(name);
			// This request object is handed to the click listener so the fold button can act on it
			// later.
			final JSONObject json = this.cc;
			if (player.table.findPlayer(nagmeMe) instanceof OwnSeatController) {
				player.table.showMessage("Hãy lựa chọn chíu bài");
				
				player.table.myPlayer.foldButton.setVisibility(View.VISIBLE);
				player.table.myPlayer.foldButton.setOnClickListener(new SendCommandClickListener(
						player, json));
				
				player.table.myPlayer.playButton.setVisibility(View.GONE);
				player.table.myPlayer.drawButton.setVisibility(View.GONE);
				player.table.myPlayer.hideButton.setVisibility(View.GONE);
				player.table.myPlayer.chaseButton.setVisibility(View.GONE);
				
				new ChiuCountdown(player, player, 5000, 500,
						player.table.myPlayer.playButton).start();
			} else {
				final MessageDialog messageDialog = player.table.showMessageDialog(
						"Đợi " + nagmeMe + " quyết định chíu bài", 0.9F, 0.4F);
				new DialogCountdown(player, player, 5000, 500, messageDialog)
						.start();
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

}
