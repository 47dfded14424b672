/*
 * Opens a yes/no dialog that names the tapped seat's player. Yes runs AddFriendConfirmListener,
 * which sends the friend request; no runs CancelDialogListener. Both receive this listener, and
 * the confirm handler reads seat from it.
 */
package com.brilalia.game.tala;

import android.view.View;

import com.brilalia.ui.dialogs.MessageDialog;

import danhbaitienlen.choibai3c.bigkool2015.R;

final class SeatClickListener implements View.OnClickListener
 {
    final PlayerSeat seat;
    
    SeatClickListener(PlayerSeat p)
    {
       seat = p;
    }
    
    public final void onClick(View v2)
    {
        MessageDialog dialog = new MessageDialog(seat.table);
        dialog.setMessage("Bạn có muốn kết bạn với " + seat.name + "?");
        dialog.setPositiveText(seat.table.getString(R.string.c3_taoban_txt_dongy));
        dialog.setPositiveListener(new AddFriendConfirmListener(this, dialog));
        dialog.setNegativeText(seat.table.getString(R.string.dialog_no));
        dialog.setNegativeListener(new CancelDialogListener(this, dialog));
        dialog.showWithRatio(0.95f, 0.3f);
    }
    
}
