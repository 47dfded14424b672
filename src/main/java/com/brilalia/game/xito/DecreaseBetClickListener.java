/*
 * Moves the bet slider down by half a percent of its maximum, then refreshes the amount labels and
 * the action button. The choices follow BetSeekBarListener.onStopTrackingTouch, but they are based
 * on the computed progress.
 */
package com.brilalia.game.xito;

import android.view.View;

import com.brilalia.util.MoneyFormat;

final class DecreaseBetClickListener implements View.OnClickListener {
    /**
     * Only used in the log line of the "Tố Tất Cả" case.
     */
    private final int userMoney;
    private PlayingTableXito table;

    DecreaseBetClickListener(PlayingTableXito table, int userMoney) {
        this.table = table;
        this.userMoney = userMoney;
    }

    @Override
    public final void onClick(View view) {
        int currentProgress = table.betSeekBar.getProgress();
        // With max 10000 the step is 50, so progress 120 becomes 70. The cast truncates after the
        // subtraction, so a positive progress always drops by at least 1. The local value is not
        // clamped: a result of -20 matches neither branch below, and the labels keep their
        // previous text.
        currentProgress = (int) (currentProgress - 0.005 * table.betSeekBar.getMax());
        table.betSeekBar.setProgress(currentProgress);
        System.out.println("AG chenh lech444 ==> " + table.moneyText.getText());
        // This checks the local progress, but the labels use table.counter, which the seek bar
        // listener updates when setProgress changes the value.
        if (currentProgress == 0) {
            System.out.println("Theo ==>" + table.counter);
            table.moneyText.setText(MoneyFormat.format(table.betDifference));
            table.bettingTotalText.setText(MoneyFormat.format(table.betDifference));
            table.theoButton.setText("Theo");
        }
        if (currentProgress > 0) {
            System.out.println("To ==> " + table.counter);
            table.moneyText.setText(MoneyFormat.format(table.counter));
            table.bettingTotalText.setText(MoneyFormat.format(table.counter));
            table.theoButton.setText(table.getString(danhbaitienlen.choibai3c.bigkool2015.R.string.c3_poker_txt_to));
        }

        // Checked last so it overrides the button text set by the positive branch.
        if (currentProgress == table.maxBet - table.betDifference) {
            System.out.println("progressValue == " + table.counter + "user_money== " + userMoney);
            table.moneyText.setText(MoneyFormat.format(table.counter));
            table.bettingTotalText.setText(MoneyFormat.format(table.counter));
            table.theoButton.setText("Tố Tất Cả");
        }
    }
}
