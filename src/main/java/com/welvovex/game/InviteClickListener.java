package com.welvovex.game;

import android.view.View;
import android.widget.Button;

import org.json.JSONObject;

import danhbaitienlen.choibai3c.bigkool2015.R;

/**
 * Sends one invite in the background, then disables the button.
 */
final class InviteClickListener implements View.OnClickListener {
    private final JSONObject player;
    InvitePlayerAdapter adapter;

    InviteClickListener(InvitePlayerAdapter adapter, JSONObject player) {
        this.adapter = adapter;
        this.player = player;
    }

    @Override
    public final void onClick(View v) {
        // The network send runs off the UI thread; its result is not reported back here.
        new Thread(new InviteSendTask(this, player)).start();
        ((Button) v).setBackgroundResource(R.drawable.bg_button_bluestyle);
        ((Button) v).setTextColor(-1);
        ((Button) v).setEnabled(false);
        // Each enabled button can be clicked only once, so the count matches the number of
        // distinct players invited.
        adapter.clickCount++;
        // Close the dialog once every listed player has been invited
        if (adapter.clickCount >= adapter.getCount()) {
            adapter.dialog.dismiss();
        }
    }
}
