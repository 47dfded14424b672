/*
 * Responds to each click only by asking the shared GameClient to send a ping.
 */
package com.brilalia.game.bacay;

import android.view.View;

import com.brilalia.handler.GameClient;
import com.brilalia.util.BaseClickListener;

final class ReadyClickListener extends BaseClickListener {

    ReadyClickListener(PlayingTableBacay clickableObject) {
    }

    @Override
    public final void handleClick(View view) {
        GameClient.getInstance().sendPing();
    }
}
