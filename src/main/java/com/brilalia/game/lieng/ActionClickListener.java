/*
 * Click handler for the table's action button: it sends a follow, bet or all-in event depending on
 * the button's current label, then always resets the raise controls.
 */
package com.brilalia.game.lieng;

import android.view.View;

import com.zenvevan.GameManager;

import danhbaitienlen.choibai3c.bigkool2015.R;

final class ActionClickListener implements View.OnClickListener {
    private PlayTableLieng table;

    ActionClickListener(PlayTableLieng PlayTableLieng) {
        this.table = PlayTableLieng;
    }

    @Override
    public final void onClick(View view) {
        // Labels are compared by exact text. "Theo" sends a follow, the c3_poker_txt_to string
        // sends a bet of unusedCounter, and "Tố Tất Cả" sends all-in. A label matching none of
        // these sends nothing.
        if (table.theoButton.getText().equals("Theo")) {
            LiengGame.getInstance().privatePlayerList.get(GameManager.gameStateG);
            LiengGameLogic.sendFollow();
        }
        if (table.theoButton.getText().equals(table.getString(R.string.c3_poker_txt_to))) {
            LiengGame.getInstance().privatePlayerList.get(GameManager.gameStateG);
            LiengGameLogic.sendBet(table.unusedCounter);

        }
        if (table.theoButton.getText().equals("Tố Tất Cả")) {
            LiengGame.getInstance().privatePlayerList.get(GameManager.gameStateG);
            LiengGameLogic.sendAllIn();
        }
        // The reset runs whatever the label: it clears both flags, zeroes the amount and slider
        // and hides the seek bar (4 is View.INVISIBLE).
        table.isActionPending = false;
        table.isRaising = false;
        table.unusedCounter = 0;
        table.moneySeekBar.setProgress(0);
        table.seekBarLayout.setVisibility(4);
    }
}
