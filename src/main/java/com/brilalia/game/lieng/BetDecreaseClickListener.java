/*
 * Moves the bet seek bar down by half a percent of its maximum per click, then relabels the amount
 * text and the action button from the new position. The three checks run in order, so a later
 * match overrides the button label an earlier one set.
 */
package com.brilalia.game.lieng;

import android.view.View;
import android.widget.TextView;

import com.brilalia.util.MoneyFormat;

final class BetDecreaseClickListener
    implements android.view.View.OnClickListener
{

    BetDecreaseClickListener(PlayTableLieng playtableLieng, int i)
    {
        table = playtableLieng;
        user_money = i;
    }

    public final void onClick(View view)
    {
        // Example: with a maximum of 2000 the step is 0.005 × 2000 = 10, so progress 250 becomes
        // 240; the cast truncates any fraction.
        int i = (int)((double)table.moneySeekBar.getProgress() - 0.0050000000000000001D * (double)table.moneySeekBar.getMax());
        table.moneySeekBar.setProgress(i);
        System.out.println((new StringBuilder("AG chenh lech444 ==> ")).append(table.moneyText.getText()).toString());
        // At zero the text shows pendingAmount instead of the counter, and the button gets the
        // Theo label.
        if(i == 0)
        {
            System.out.println((new StringBuilder("Theo ==>")).append(table.unusedCounter).toString());
            TextView textview = table.moneyText;
            String s = MoneyFormat.format(table.pendingAmount);
            textview.setText(s);
            table.theoButton.setText("Theo");
        }
        if(i > 0)
        {
            System.out.println((new StringBuilder("To ==> ")).append(table.unusedCounter).toString());
            TextView textview1 = table.moneyText;
            String s1 = MoneyFormat.format(table.unusedCounter);
            textview1.setText(s1);
            table.theoButton.setText(table.getString(danhbaitienlen.choibai3c.bigkool2015.R.string.c3_poker_txt_to));
        }
        // Example: startingAmount 5000 and pendingAmount 1000 trigger this at 4000, replacing the
        // c3_poker_txt_to label set just above with the fixed escaped label.
        if(i == table.startingAmount - table.pendingAmount)
        {
            System.out.println((new StringBuilder("progressValue == ")).append(table.unusedCounter).append("user_money== ").append(user_money).toString());
            TextView textview2 = table.moneyText;
            String s2 = MoneyFormat.format(table.unusedCounter);
            textview2.setText(s2);
            table.theoButton.setText("T\u1ED1 T\u1EA5t C\u1EA3");
        }
    }

    private PlayTableLieng table;
    private final int user_money;
}
