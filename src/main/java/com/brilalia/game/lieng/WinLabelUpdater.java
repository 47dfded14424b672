/*
 * Runnable that resets the first result text and the views around it: it hides that text, the
 * total AG text and the chip image, then restyles the text and sets it to "+" followed by the
 * formatted 0.
 */
package com.brilalia.game.lieng;

import android.graphics.Color;

import com.brilalia.util.MoneyFormat;

import danhbaitienlen.choibai3c.bigkool2015.R;

final class WinLabelUpdater implements Runnable {
    private PlayTableLieng table;
    private final GameInfo result;

    WinLabelUpdater(PlayTableLieng PlayTableLieng, GameInfo gameInfo) {
        this.table = PlayTableLieng;
        this.result = gameInfo;
    }

    @Override
    public final void run() {
        table.resultTexts[0].setVisibility(4);
        // The appearance is applied before the colour, so the explicit yellow overrides any colour
        // set by the LiengAG style.
        table.resultTexts[0].setTextAppearance(table.getApplicationContext(), R.style.LiengAG);
        table.resultTexts[0].setTextColor(Color.parseColor("#fff800"));
        table.totalAgText.setVisibility(4);
        table.chipImage.setVisibility(4);
        table.resultTexts[0].setText("+" + MoneyFormat.format(0));
        table.resultTexts[0].setTypeface(table.boldTypeface);
    }
}
