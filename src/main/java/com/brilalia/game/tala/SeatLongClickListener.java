/*
 * On long press, offers to kick the pressed seat's player. It does so only when the own player has
 * enabled set, the table is in state S0 and the name differs from the own player's, ignoring case.
 * Confirming runs KickPlayerClickListener with that name.
 */
package com.brilalia.game.tala;

import android.view.View;

import com.brilalia.ui.dialogs.MessageDialog;

final class SeatLongClickListener implements View.OnLongClickListener 
{
    private PlayerSeat seat;
    
    SeatLongClickListener(PlayerSeat seat2)
    {
        seat = seat2;
    }
    
    public final boolean onLongClick(View view)
    {
        PlayerSeat2 b = seat.table.ownPlayer;
        String name = seat.name;
        if(b.enabled && b.playingTable.tableState == StepState.S0 && !name.equalsIgnoreCase(b.name))
        {
            MessageDialog dialog = new MessageDialog(b.playingTable);
            dialog.setMessage("Bạn có chắc chắn muốn kick " + name + " ?");
            dialog.setPositiveText("Kick");
            dialog.setPositiveListener(new KickPlayerClickListener(b, dialog, name));
            dialog.setNegativeText("Không");
            dialog.setNegativeListener(new CancelClickListener(b, dialog));
            dialog.showWithRatio(0.95f, 0.3f);
        }
        // Returning false leaves the long press unconsumed, so the seat's click listener can still
        // fire on release.
        return false;
    }
}
