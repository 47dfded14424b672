/*
 * Sends the current player's bet action, chosen by the text the bet button shows, then resets the
 * table's bet-entry state and hides the bet panels. The seek bar and step-button listeners set
 * that text, so it decides which request goes out: a call ("Theo"), a bet of table.counter, or the
 * "Tố Tất Cả" action.
 */
package com.brilalia.game.xito;

import android.view.View;

import com.zenvevan.GameManager;

final class ActionClickListener implements View.OnClickListener {
    private PlayingTableXito table;

    ActionClickListener(PlayingTableXito table) {
        this.table = table;
    }

    @Override
    public final void onClick(View view) {
        // The three checks compare button text, not game state. A label that matches none of them
        // sends nothing, but the reset below still runs.
        if (table.theoButton.getText().equals("Theo")) {
            XitoHandState.getInstance().players.get(GameManager.gameStateG);
            XitoSession.sendBoardTurn();
        }

        if (table.theoButton.getText().equals(table.getString(danhbaitienlen.choibai3c.bigkool2015.R.string.c3_poker_txt_to))) {
            XitoHandState.getInstance().players.get(GameManager.gameStateG);
            XitoSession.sendBet(table.counter);
        }

        if (table.theoButton.getText().equals("Tố Tất Cả")) {
            XitoHandState.getInstance().players.get(GameManager.gameStateG);
            XitoSession.sendBaiAction(); //cuoc tat
        }
        // This reset runs after every click so the next turn starts from zero. If setProgress(0)
        // changes the value, the seek bar listener also sets counter to 0.
        table.betSent = false;
        table.betMode = false;
        table.counter = 0;
        table.betSeekBar.setProgress(0);
        table.seekBarLayout.setVisibility(View.INVISIBLE);
        table.chatTotalLayout.setVisibility(View.INVISIBLE);
    }
}
