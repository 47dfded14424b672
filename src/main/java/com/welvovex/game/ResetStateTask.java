/*
 * Returns a seat's display to idle. It drops the floating text from the chats layer, hides the
 * status and timer, and restores the status label and the default info text. It then clears the
 * result, float and star references.
 */
package com.welvovex.game;

import android.view.View;

import danhbaitienlen.choibai3c.bigkool2015.R;

final class ResetStateTask implements Runnable {

    private Seat table;

    ResetStateTask(Seat table) {
        this.table = table;
    }

    @Override
    public final void run() {
        // Removal comes before floatText is set to null, which would make it remove nothing.
        table.activity.chatsLayer.removeView(table.floatText);
        table.statusText.setTitle("w");
        table.statusText.setVisibility(View.INVISIBLE);
        table.statusText.setText(table.activity.getString(R.string.c3_tienlen_txt_boluot));
        table.timer.setVisibility(View.INVISIBLE);
        table.infoText.setText(table.defaultText);
        if(table.resultText != null)
        	table.resultText = null;
        
        if(table.floatText != null)
        	table.floatText = null;
        
        if(table.starField != null)
        	table.starField = null;
        
    }
}
