/*
 * Positive-button handler for the friend dialog that SeatClickListener opens. It sends a JSON
 * service request with evt "rFriends" and the clicked seat's name through the GameClient
 * singleton, then cancels the dialog.
 */
package com.brilalia.game.tala;

import android.app.Dialog;
import android.view.View;

import com.brilalia.handler.GameClient;
import com.brilalia.ui.dialogs.DialogClickListener;

import org.json.JSONObject;

final class AddFriendConfirmListener extends DialogClickListener
{
   private SeatClickListener parentListener;
    
    AddFriendConfirmListener(SeatClickListener seatClickListener, Dialog dialog)
    {
        super(dialog);
        parentListener = seatClickListener;
    }
    
    public final void onClick(View v)
    {
        PlayerSeat2 b = parentListener.seat.table.ownPlayer;
        String name = parentListener.seat.name;
        try
        {
            final JSONObject json = new JSONObject();
            json.put("evt", "rFriends");
            json.put("name", name);
            GameClient.getInstance().sendServiceRequest(json.toString());
        }
        catch(final Exception e)
        {
            // A failure building or sending the request is only printed, and the dialog is
            // cancelled either way.
            e.printStackTrace();
        } 
        dialog.cancel();
    }
}
