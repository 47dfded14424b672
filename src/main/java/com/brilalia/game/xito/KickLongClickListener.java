/*
 * Handles a long press on a seat by deciding whether to offer a kick, and only while the hand
 * state's canPlay() is true. The target at seat index 1 is always refused. Otherwise the player at
 * GameManager.gameStateG is compared with the target by chip count. Fewer chips are refused. Equal
 * chips are allowed only if that player's coins exceed five times the target's. More chips go
 * straight to the dialog. The dialog's "Có" button sends the kick through KickConfirmListener or
 * KickConfirmAltListener, and "Không" just closes it.
 */
package com.brilalia.game.xito;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Toast;

import com.zenvevan.GameManager;

final class KickLongClickListener implements View.OnLongClickListener {
    private final XitoSession targetPlayer;
    private PlayingTableXito table;

    KickLongClickListener(PlayingTableXito table, XitoSession targetPlayer) {
        this.table = table;
        this.targetPlayer = targetPlayer;
    }

    @Override
    public final boolean onLongClick(View view) {
        if (XitoHandState.getInstance().canPlay()) {
            // This check comes first, so seat 1 is refused whatever the chip and coin counts are.
            if (targetPlayer.getSeatIndex() == 1) {
                Toast.makeText(table, "Bạn không được phép kích " + targetPlayer.getChatName(), Toast.LENGTH_LONG).show();
            } else if (((XitoSession) XitoHandState.getInstance().players.get(GameManager.gameStateG)).getChips() < targetPlayer.getChips()) {
                Toast.makeText(table, "Bạn không đủ trình độ để kích " + targetPlayer.getChatName(), Toast.LENGTH_LONG).show();
            } else if (((XitoSession) XitoHandState.getInstance().players.get(GameManager.gameStateG)).getChips() == targetPlayer.getChips()) {
                // A target with 1000 coins needs more than 5000. Exactly 5000 is refused.
                if (((XitoSession) XitoHandState.getInstance().players.get(GameManager.gameStateG)).getCoins() > targetPlayer.getCoins() * 5) {
                    new AlertDialog.Builder(table)
                            .setIcon(android.R.drawable.ic_dialog_alert)
                            .setTitle("Xác nhận kick khỏi phòng")
                            .setMessage("Bạn có thực sự muốn kick người này?")
                            .setPositiveButton("Có", new KickConfirmListener(this, targetPlayer))
                            .setNegativeButton("Không", null)
                            .show();
                } else {
                    Toast.makeText(table, "Bạn không đủ trình độ để kích " + targetPlayer.getChatName(), Toast.LENGTH_LONG).show();
                }
            } else {
                new AlertDialog.Builder(table)
                        .setIcon(android.R.drawable.ic_dialog_alert)
                        .setTitle("Xác nhận kick khỏi phòng")
                        .setMessage("Bạn có thực sự muốn kick người này?")
                        .setPositiveButton("Có", new KickConfirmAltListener(this, targetPlayer))
                        .setNegativeButton("Không", null)
                        .show();
            }
        }
        // Returning false leaves the long press unconsumed, so Android may still deliver a normal
        // click when the finger is lifted.
        return false;
    }
}
