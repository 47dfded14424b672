/*
 * Does the same idle reset as ResetStateTask, and also removes the star field from the chats
 * layer. When the seat's table is in WAITING, it clears every view from the cards layer.
 */
package com.welvovex.game;

import android.view.View;

import danhbaitienlen.choibai3c.bigkool2015.R;

final class ResetStateWithRemovalTask implements Runnable {

    private Seat table;

    ResetStateWithRemovalTask(Seat table) {
        this.table = table;
    }

    @Override
    public final void run() {
        // Both removals read floatText and starField, so they must run before those fields are set
        // to null at the end.
        table.activity.chatsLayer.removeView(table.floatText);
        table.activity.chatsLayer.removeView(table.starField);
        if(table.table.getState() == TableState.WAITING)
        	table.activity.cardsLayer.removeAllViews();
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
