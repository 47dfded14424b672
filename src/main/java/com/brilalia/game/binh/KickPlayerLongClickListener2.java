/*
 * Decides, on a long press, whether the local player may kick the player in the given seat.
 * Depending on the checks it shows either a refusal toast or a confirm dialog. The dialog's yes
 * button hands the player name to a confirm listener that sends it.
 */
package com.brilalia.game.binh;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Toast;

import com.zenvevan.GameManager;

final class KickPlayerLongClickListener2 implements android.view.View.OnLongClickListener{
	private PlayingTableBinh table;
	private final int seatIndex;
	private final String playerName;
	
	KickPlayerLongClickListener2(PlayingTableBinh table,final int seatIndex,final String playerName){
		this.table=table;
		this.seatIndex=seatIndex;
		this.playerName=playerName;
	};
	
	@Override
	public final boolean onLongClick(final View v){
		//Show alert box to answer kick or not
		
		if (((BinhGame)TableManager.getInstance().players.get(seatIndex)).getMode()==1){
			Toast toast=Toast.makeText(table, "Bạn không được phép kích "+playerName,Toast.LENGTH_LONG);
			toast.show();
		}else
			if (((BinhGame)TableManager.getInstance().players.get(GameManager.gameStateG)).getPoints()<((BinhGame)TableManager.getInstance().players.get(seatIndex)).getPoints()){
				Toast toast=Toast.makeText(table, "Bạn không đủ trình độ để kích "+playerName,Toast.LENGTH_LONG);
				toast.show();
			}else 
				if (((BinhGame)TableManager.getInstance().players.get(GameManager.gameStateG)).getPoints()==((BinhGame)TableManager.getInstance().players.get(seatIndex)).getPoints())
				{
					// On equal points, the local player's coins must exceed five times the
					// target's. Against 100 coins, 500 is refused and 501 opens the dialog.
					if (((BinhGame)TableManager.getInstance().players.get(GameManager.gameStateG)).getCoins()>(((BinhGame)TableManager.getInstance().players.get(seatIndex)).getCoins()*5))
					{
					new AlertDialog.Builder(table)
					.setIcon(android.R.drawable.ic_dialog_alert)
					.setTitle("Xác nhận kick khỏi phòng")
					.setMessage("Bạn có thực sự muốn kick người này?")
					.setPositiveButton("Có", new KickConfirmListener(this, playerName))
					.setNegativeButton("Không", null)
					.show();
				
					}
				else {
					Toast toast=Toast.makeText(table, "Bạn không đủ trình độ để kích "+playerName,Toast.LENGTH_LONG);
					toast.show();
				}
				}
		else {
				// This branch is reached only when the local player has more points, so no coin
				// check applies.
				new AlertDialog.Builder(table)
				.setIcon(android.R.drawable.ic_dialog_alert)
				.setTitle("Xác nhận kick khỏi phòng")
				.setMessage("Bạn có thực sự muốn kick người này?")
				.setPositiveButton("Có", new KickConfirmListenerAlt(this, playerName))
				.setNegativeButton("Không", null)
				.show();
			}
		// Returns false, so the long click is reported as not consumed.
		return false;	
	}
}
