/*
 * Confirms a side transfer to one player from that player's option dialog. The request goes out
 * only while the table is in State2 and the player is not already pending. The name is then
 * recorded as pending, the transfer is sent, and chat lines announce it locally and above the
 * other player.
 */
package com.brilalia.game.bacay;

import android.app.Dialog;
import android.view.View;

import com.zenvevan.LQ;
import com.zenvevan.GameManager;
import com.brilalia.ui.dialogs.DialogClickListener;
import com.brilalia.util.MoneyFormat;

final class BorderDialogListener extends DialogClickListener {

    private PlayingTableBacay table;
    private final String playerName;
    private final int amount;

    BorderDialogListener(PlayingTableBacay aActivity, Dialog dialog, String player, int amount) {
        super(dialog);
        this.table = aActivity;
        this.playerName = player;
        this.amount = amount;
    }

    @Override
    public final void onClick(View view) {
        // A name already in the pending list has a transfer outstanding, so a repeat click only
        // closes the dialog and sends nothing.
        if (BacayTableManager.getInstance().pendingPlayers.contains(playerName)) {
            dialog.dismiss();
            return;
        }
        // Outside State2 the dialog only shows a notice and closes; nothing is sent or marked
        // pending.
        if (BacayTableManager.getInstance().isNotState(TableState.State2)) {
            table.showMessage("Đã qua thời gian đánh biên giới.");
            dialog.dismiss();
        } else {
            //Add to PendingList
            BacayTableManager.getInstance().pendingPlayers.add(playerName);

            // The name is recorded before sending, which makes the earlier check ignore any later
            // click for this player.
            BacayTableManager.getInstance().getCurrentPlayer().transferChips(playerName, amount);
            String msg = "Đánh biên giới với " + playerName + " " + MoneyFormat.format(amount) + " AG\n";
            table.appendChatMessage("  ► " + msg);
            PlayingTableBacay.showChat(table, playerName, "Biên giới với " + GameManager.getInstance().getDisplayName() + " " + MoneyFormat.format(amount) + LQ.getBrandName());
            dialog.dismiss();
        }
    }
}
