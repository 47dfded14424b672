/*
 * Clears a table's chips and blanks every bet-total and user-name label. If the seat still tracks
 * chip views they go through collectChips; if it tracks none, only an XocDiaTable wipes the whole
 * image layer.
 */
package com.welvovex.game;

import android.widget.TextView;

final class ResetTableTextTask implements Runnable {

	private final Seat table;
	private GameActivity activity;

    ResetTableTextTask(GameActivity c3xocdiaLangquatActivity, Seat table)
    {
    	this.activity = c3xocdiaLangquatActivity;
        this.table = table;
    }

    @Override
    public void run()
    {
        if (!table.allViews.isEmpty())
        {
        	activity.collectChips(table);
        }
        else if(table instanceof XocDiaTable){        
        	activity.imageLayer.removeAllViews();
        }

        for (TextView tv : activity.totalBetViews)
        {
            tv.setText("");
        }
        for (TextView tv : activity.userNameViews)
        {
            tv.setText("");
        }

    }
}
