/*
 * Runnable that resets slot 0's result-money text to a hidden, bold, yellow label reading plus
 * zero, and also hides the total-money text and the money image.
 */
package com.brilalia.game.xito;

import android.graphics.Color;
import android.view.View;

import com.brilalia.util.MoneyFormat;

import danhbaitienlen.choibai3c.bigkool2015.R;

final class ClearWinLabelTask implements Runnable {
    private PlayingTableXito table;
    private final PlayerSlot seat;

    ClearWinLabelTask(PlayingTableXito t, PlayerSlot xs) {
        this.table = t;
        this.seat = xs;
    }

    @Override
    public final void run() {
    	table.resultMoneyTexts[0].setVisibility(View.INVISIBLE);
        table.resultMoneyTexts[0].setText(null);
        // setTextAppearance can replace the text colour and typeface from the style, so the yellow
        // colour and bold typeface are applied after it.
        table.resultMoneyTexts[0].setTextAppearance(table, R.style.LiengAG);
		
		table.resultMoneyTexts[0].setTextColor(Color.parseColor("#fff800"));
        table.totalMoneyText.setVisibility(View.INVISIBLE);
		table.moneyImage.setVisibility(View.INVISIBLE);
		table.resultMoneyTexts[0].setText("+"+MoneyFormat.format((int) 0));
		table.resultMoneyTexts[0].setTypeface(table.boldTypeface);
    }
}
