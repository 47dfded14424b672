/*
 * Sends a ping on each click and, when a ready countdown is running, cancels it, clears the first
 * status text and resets the countdown state.
 */
package com.brilalia.game.lieng;

import android.view.View;

import com.brilalia.handler.GameClient;

final class LeaveTableCancelListener
    implements android.view.View.OnClickListener
{

    LeaveTableCancelListener(PlayTableLieng playtableLieng)
    {
        table = playtableLieng;
    }

    public final void onClick(View view)
    {
        GameClient.getInstance().sendPing();
        // Both the timer and its flag must be set; nulling the timer afterwards makes a repeat
        // click skip this block.
        if(table.readyCountdown != null && table.isReadyCountingDown)
        {
            table.readyCountdown.cancel();
            table.readyCountdown = null;
            table.statusTexts[0].setText("");
            System.out.println("LEAVE TABLE CANCEL TIME READY");
            table.isReadyCountingDown = false;
        }
    }

    private PlayTableLieng table;
}
