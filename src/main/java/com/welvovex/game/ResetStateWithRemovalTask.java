package com.welvovex.game;

import android.view.View;

import danhbaitienlen.choibai3c.bigkool2015.R;

/**
 * Like the plain reset, but also removes the badge and, while waiting, clears every card view.
 */
final class ResetStateWithRemovalTask implements Runnable {

    private Seat table;

    ResetStateWithRemovalTask(Seat table) {
        this.table = table;
    }

    @Override
    public final void run() {
        // Views are removed before their fields are nulled, or the removals would act on null.
        table.host.chatsLayer.removeView(table.seatView);
        table.host.chatsLayer.removeView(table.badgeView);
        // Only in WAITING is cardsLayer emptied, so cards stay on screen mid-game.
        if(table.seat.getState() == TableState.WAITING)
        	table.host.cardsLayer.removeAllViews();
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
