/*
 * A long press on a player's seat decides whether to offer a kick confirmation or show a refusal
 * toast. The decision compares the seat's player with the entry at index GameManager.gameStateG in
 * TableManager's list, first by points and then by coins. Only the confirm dialog's positive
 * button acts; it sends the name through ConfirmKickAltYesListener or ConfirmKickAltOtherListener.
 */
package com.brilalia.game.binh;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Toast;
import com.zenvevan.GameManager;

final class KickPlayerAltLongClickListener implements View.OnLongClickListener {
	private PlayingTableBinh table;

	private final int seatIndex;
	private final String playerName;

	KickPlayerAltLongClickListener(PlayingTableBinh playingTableBinh,
			int index, String name) {
		this.table = playingTableBinh;
		this.seatIndex = index;
		this.playerName = name;
	}

	@Override
	public boolean onLongClick(android.view.View v) {
		// The seat's player is looked up again on every press, so the checks use the current list
		// contents.
		BinhGame p = (BinhGame) TableManager.getInstance().players.get(this.seatIndex);
		// A seat player in mode 1 cannot be kicked, whatever the points or coins.
		if (p.getMode() == 1) {
			Toast.makeText(table, "Bạn không được phép kích " + playerName,
					Toast.LENGTH_LONG).show();
		} else if (((BinhGame) TableManager.getInstance().players.get(GameManager.gameStateG)).getPoints() < ((BinhGame) TableManager
				.getInstance().players.get(this.seatIndex)).getPoints()) {
			// Reached when the gameStateG entry has fewer points than the seat's player.
			Toast.makeText(table, "Bạn không đủ trình độ để kích " + playerName,
					Toast.LENGTH_LONG).show();
		} else if (((BinhGame) TableManager.getInstance().players.get(GameManager.gameStateG)).getPoints() == ((BinhGame) TableManager
				.getInstance().players.get(this.seatIndex)).getPoints()) {
			// On equal points the coin total must be strictly more than five times the target's:
			// against 100 coins, 501 passes and 500 does not.
			if (((BinhGame) TableManager.getInstance().players.get(GameManager.gameStateG)).getCoins() > ((BinhGame) TableManager
					.getInstance().players.get(this.seatIndex)).getCoins() * 5) {
				new AlertDialog.Builder(table)
						.setIcon(android.R.drawable.ic_dialog_alert)
						.setTitle("Xác nhận kick khỏi phòng")
						.setMessage("Bạn có thực sự muốn kick người này?")
						.setPositiveButton("Có", new ConfirmKickAltYesListener(
								this, playerName))
						.setNegativeButton("Không", null).show();
			} else {
				Toast.makeText(table,
						"Bạn không đủ trình độ để kích " + playerName,
						Toast.LENGTH_LONG).show();
			}
		} else {
			// Reached only when the gameStateG entry has more points, so the dialog is offered
			// with no coin check.
			new AlertDialog.Builder(table)
					.setIcon(android.R.drawable.ic_dialog_alert)
					.setTitle("Xác nhận kick khỏi phòng")
					.setMessage("Bạn có thực sự muốn kick người này?")
					.setPositiveButton("Có",
							new ConfirmKickAltOtherListener(this, playerName))
					.setNegativeButton("Không", null).show();
		}
		// Every branch returns false, so the long click is reported as not consumed.
		return false;
	}
}
