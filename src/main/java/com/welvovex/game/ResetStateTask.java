package com.welvovex.game;

import android.view.View;

import danhbaitienlen.choibai3c.bigkool2015.R;

/**
 * Resets a seat's display: removes its seat view, hides name and timer, restores default text and
 * drops references.
 */
final class ResetStateTask implements Runnable {

    private Seat table;

    ResetStateTask(Seat table) {
        this.table = table;
    }

    @Override
    public final void run() {
        // Removal comes before seatView is set to null, which would make it remove nothing.
        table.host.chatsLayer.removeView(table.seatView);
        table.nameView.setStyle("w");
        table.nameView.setVisibility(View.INVISIBLE);
        table.nameView.setLabel(table.seat.activity.getString(R.string.c3_tienlen_txt_boluot));
        table.timerView.setVisibility(View.INVISIBLE);
        table.infoText.setText(table.defaultText);
        if(table.roundInfo != null)
        	table.roundInfo = null;
        
        if(table.seatView != null)
        	table.seatView = null;
        
        if(table.badgeView != null)
        	table.badgeView = null;
        
    }
}
