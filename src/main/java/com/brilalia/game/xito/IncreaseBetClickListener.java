/*
 * Moves the bet slider up by half a percent of its maximum, then refreshes the amount labels and
 * the action button. SeekBar clamps the progress to its maximum, and the seek bar listener copies
 * the new value into table.counter before the labels below read it.
 */
package com.brilalia.game.xito;

import android.view.View;

import com.brilalia.util.MoneyFormat;

final class IncreaseBetClickListener implements View.OnClickListener {
    /**
     * Only used in the log line of the "Tố Tất Cả" case.
     */
    private final int userMoney;
    private PlayingTableXito table;

    IncreaseBetClickListener(PlayingTableXito table, int userMoney) {
        this.table = table;
        this.userMoney = userMoney;
    }

    @Override
    public final void onClick(View view) {
        int currentProgress = table.betSeekBar.getProgress();
        // With max 10000 the step is 50, so progress 100 becomes 150.
        currentProgress = (int) (currentProgress + 0.005 * table.betSeekBar.getMax());
        table.betSeekBar.setProgress(currentProgress);
        // moneyText is set from counter on every click. The zero branch then overwrites it with
        // betDifference.
        table.moneyText.setText(MoneyFormat.format(table.counter));
        System.out.println("AG chenh lech555==> " + table.moneyText.getText());
        if (currentProgress == 0) {
            System.out.println("Theo ==>" + table.counter);
            table.moneyText.setText(MoneyFormat.format(table.betDifference));
            table.bettingTotalText.setText(MoneyFormat.format(table.betDifference));
            table.theoButton.setText("Theo");
        }
        if (currentProgress > 0) {
            System.out.println("To ==> " + table.counter);
            table.bettingTotalText.setText(MoneyFormat.format(table.counter));
            table.theoButton.setText(table.getString(danhbaitienlen.choibai3c.bigkool2015.R.string.c3_poker_txt_to));
        }
        // Checked last so it overrides the button text set by the positive branch.
        if (currentProgress == table.maxBet - table.betDifference) {
            System.out.println("progressValue == " + table.counter + "user_money== " + userMoney);
            table.bettingTotalText.setText(MoneyFormat.format(table.counter));
            table.theoButton.setText("Tố Tất Cả");
        }
    }
}
