/*
 * A long press on a seat either opens a kick confirmation dialog or shows a refusal toast. The
 * rules compare the seat's BinhGame with the entry at index GameManager.gameStateG in
 * TableManager's list. Mode 1 always refuses, fewer points refuses, and equal points need more
 * than five times the coins. The dialog's positive button uses ConfirmKickListener or
 * ConfirmKickAltListener, and each sends the name.
 */
package com.brilalia.game.binh;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Toast;
import com.zenvevan.GameManager;

final class KickPlayerLongClickListener implements View.OnLongClickListener {
	private PlayingTableBinh table;
	private final String playerName;
	private final int seatIndex;

	KickPlayerLongClickListener(PlayingTableBinh playingTableBinh,
			int index, String name) {
		this.table = playingTableBinh;
		this.seatIndex = index;
		this.playerName = name;
	}

	@Override
	public boolean onLongClick(android.view.View v) {

		// The players list is read on each press rather than cached, so the checks follow later
		// seat changes.
		BinhGame p = (BinhGame) TableManager.getInstance().players.get(this.seatIndex);
		// Mode 1 on the target blocks the kick before points are compared.
		if (p.getMode() == 1) {
			Toast.makeText(table, "Bạn không được phép kích " + playerName,
					Toast.LENGTH_LONG).show();
		} else if (((BinhGame) TableManager.getInstance().players.get(GameManager.gameStateG)).getPoints() < ((BinhGame) TableManager
				.getInstance().players.get(this.seatIndex)).getPoints()) {
			// Refusal for the case where the gameStateG entry's points are below the target's.
			Toast.makeText(table, "Bạn không đủ trình độ để kích " + playerName,
					Toast.LENGTH_LONG).show();
		} else if (((BinhGame) TableManager.getInstance().players.get(GameManager.gameStateG)).getPoints() == ((BinhGame) TableManager
				.getInstance().players.get(this.seatIndex)).getPoints()) {
			// With equal points, coins must exceed five times the target's: 300 against 60 fails,
			// 301 passes.
			if (((BinhGame) TableManager.getInstance().players.get(GameManager.gameStateG)).getCoins() > ((BinhGame) TableManager
					.getInstance().players.get(this.seatIndex)).getCoins() * 5) {
				new AlertDialog.Builder(table)
						.setIcon(android.R.drawable.ic_dialog_alert)
						.setTitle("Xác nhận kick khỏi phòng")
						.setMessage("Bạn có thực sự muốn kick người này?")
						.setPositiveButton("Có", new ConfirmKickListener(this,
								playerName))
						.setNegativeButton("Không", null).show();
			} else {
				// Equal points, but coins are at or below five times the target's.
				Toast.makeText(table,
						"Bạn không đủ trình độ để kích " + playerName,
						Toast.LENGTH_LONG).show();
			}

		} else {
			// Higher points alone are enough to reach the confirmation dialog.
			new AlertDialog.Builder(table)
					.setIcon(android.R.drawable.ic_dialog_alert)
					.setTitle("Xác nhận kick khỏi phòng")
					.setMessage("Bạn có thực sự muốn kick người này?")
					.setPositiveButton("Có", new ConfirmKickAltListener(this,
							playerName)).setNegativeButton("Không", null)
					.show();
		}
		// Returning false leaves the long press unconsumed in every branch.
		return false;
	}
}
