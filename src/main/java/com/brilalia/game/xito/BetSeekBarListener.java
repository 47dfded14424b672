/*
 * Drives the bet labels and the action button from the seek bar. While the thumb is dragged, only
 * positive amounts are shown. When the touch ends, the button text is chosen among call, bet and
 * "Tố Tất Cả". The last case is picked when counter equals maxBet - betDifference. For example,
 * maxBet 1000 and betDifference 200 give that label at counter 800. ActionClickListener later
 * reads this text to choose which request to send.
 */
package com.brilalia.game.xito;

import android.widget.SeekBar;

import com.brilalia.util.MoneyFormat;

/**
 * Keeps the seek bar's progress as table.counter and updates the bet labels. Progress 0 means
 * call (Theo).
 */
final class BetSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    /**
     * Only used in the log line of the "Tố Tất Cả" case.
     */
    private final int userMoney;
    private PlayingTableXito table;

    BetSeekBarListener(PlayingTableXito table, int userMoney) {
        this.table = table;
        this.userMoney = userMoney;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        System.out.println("AG chenh lech progress ==> " + progress);
        table.counter = progress;
        System.out.println("AG chenh lech progressValue ==> " + progress);
        // At zero the labels keep their last amount until the touch ends, when onStopTrackingTouch
        // replaces them with betDifference.
        if (table.counter > 0) {
            table.moneyText.setText(MoneyFormat.format(table.counter));
            table.bettingTotalText.setText(MoneyFormat.format(table.counter));
            System.out.println("AG chenh lech333 ==> " + table.moneyText.getText());
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        System.out.println("AG chenh lech onS ==> " + seekBar.getProgress());
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        // The order matters. Labels are set from counter first and overwritten with betDifference
        // when counter is zero. The "Tố Tất Cả" check runs last, so it overrides the text set just
        // before it.
        table.moneyText.setText(MoneyFormat.format(table.counter));
        table.bettingTotalText.setText(MoneyFormat.format(table.counter));
        System.out.println("AG chenh lech222 ==> " + table.moneyText.getText());
        if (table.counter == 0) {
            System.out.println("Theo ==>" + table.counter);
            table.moneyText.setText(MoneyFormat.format(table.betDifference));
            table.bettingTotalText.setText(MoneyFormat.format(table.betDifference));
            table.theoButton.setText("Theo");
        }
        if (table.counter > 0) {
            System.out.println("To ==> " + table.counter);
            table.theoButton.setText(table.getString(danhbaitienlen.choibai3c.bigkool2015.R.string.c3_poker_txt_to));
        }

        // If maxBet equals betDifference, counter 0 also matches here, and the button shows "Tố
        // Tất Cả" instead of "Theo".
        if (table.counter == table.maxBet - table.betDifference) {
            System.out.println("progressValue == " + table.counter + "user_money== " + userMoney);
            table.theoButton.setText("Tố Tất Cả");
        }
    }
}
