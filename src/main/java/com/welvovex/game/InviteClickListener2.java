/*
 * Handles one invite button. It starts a background InviteTask for the row's JSON object, disables
 * the pressed button and bumps the adapter's clickedCount. Once that count reaches the adapter's
 * row count, it closes the adapter's dialog.
 */
package com.welvovex.game;

import android.view.View;
import android.widget.Button;

import danhbaitienlen.choibai3c.bigkool2015.R;

import org.json.JSONObject;

final class InviteClickListener2 implements View.OnClickListener
{
	 InviteAdapter adapter;
    private final JSONObject invite;

    InviteClickListener2(InviteAdapter adapter, JSONObject jsonobject)
    {
        this.adapter = adapter;
        invite = jsonobject;
    }

    @Override
    public final void onClick(View view)
    {
        (new Thread(new InviteTask(this, invite))).start();
        ((Button) view).setBackgroundColor(R.drawable.btn_bg_2);
        ((Button) view).setEnabled(false);
        adapter.clickedCount++;
        // tat dialog neu moi xong
        if (adapter.clickedCount >= adapter.getCount())
        {
            adapter.dialog.dismiss();
        }
    }
}
