/*
 * Confirms a kick from the player option dialog: closes the dialog, looks the player up again,
 * then either sends the kick or shows a toast.
 */
package com.brilalia.game.bacay;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import com.zenvevan.GameManager;
import com.brilalia.ui.dialogs.DialogClickListener;

final class KickPlayerClickListener extends DialogClickListener
{
	private OptionMenuDialog screen;
	
	KickPlayerClickListener(final OptionMenuDialog screen, final Dialog dialog) {
		super(dialog);
		this.screen = screen;
	}
	
	@Override
	public final void onClick(final View view) {
		this.dialog.dismiss();
		final BacayTable player = BacayTableManager.getInstance().findPlayer(this.screen.username);
		// The player may have left since the dialog opened; a short toast then names them.
		if(player == null) {
			Toast.makeText(this.screen.table, new StringBuilder(String.valueOf(this.screen.username)).append("đã thoát ra khỏi phòng chơi").toString(), 0).show();
		} else {
			final boolean b = GameManager.getInstance().getVipLevel() > player.getVipLevel();
			final boolean b2 = GameManager.getInstance().getVipLevel() == player.getVipLevel();
			final boolean b3 = GameManager.getInstance().getCoins() >= player.getCoins() * 5;
			
			
			// Allowed when the local VIP level is higher, or equal with at least five times the
			// target's coins, and the target has 0 chips. E.g. with equal VIP, a target holding
			// 2,000 coins needs 10,000.
			if ((b || (b2 && b3)) && player.getChips() == 0) {
				BacayTableManager.getInstance().getCurrentPlayer().kickPlayer(this.screen.username);
			}
			else {
				this.screen.table.showToast("Bạn không thể kick " + this.screen.username);
			}
		}
	}
}
