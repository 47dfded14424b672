/*
 * Handles one invite button. It sends the invite on a new background thread, greys out and
 * disables the button, and counts the click on the shared adapter; once that count reaches the
 * adapter's row count, the invite dialog is dismissed.
 */
package com.zenvevan;

import android.view.View;
import android.widget.Button;

import danhbaitienlen.choibai3c.bigkool2015.R;

import org.json.JSONObject;

final class InviteButtonListener implements View.OnClickListener {

    InviteListAdapter adapter;
    private final JSONObject player;

    InviteButtonListener(InviteListAdapter adapter, JSONObject player)
    {
        this.adapter = adapter;
        this.player = player;
    }

    @Override
    public final void onClick(View view)
    {
        new Thread(new InviteSendTask(this, player)).start();
        ((Button)view).setBackgroundResource(R.drawable.btn_bg_2);// grey out
        ((Button)view).setEnabled(false);
        adapter.clickedCount += 1;
        if (adapter.clickedCount >= adapter.getCount())
        	adapter.dialog.dismiss();
    }
}
