/*
 * Raises the bet seek bar by half a percent of its maximum per click and relabels the amount text
 * and action button; the same three ordered checks as the decrease listener decide the button
 * label.
 */
package com.brilalia.game.lieng;

import android.view.View;
import android.widget.TextView;

import com.brilalia.util.MoneyFormat;

final class BetIncreaseClickListener
    implements android.view.View.OnClickListener
{

    BetIncreaseClickListener(PlayTableLieng playtableLieng, int i)
    {
        table = playtableLieng;
        user_money = i;
    }

    public final void onClick(View view)
    {
        // Example: maximum 1000 and progress 40 give 40 + 5 = 45; past the maximum, the seek bar
        // clamps the value.
        int i = (int)((double)table.moneySeekBar.getProgress() + 0.0050000000000000001D * (double)table.moneySeekBar.getMax());
        table.moneySeekBar.setProgress(i);
        // The counter text is written before the checks, so the positive case needs no text update
        // and the zero case below overwrites it with pendingAmount.
        TextView textview = table.moneyText;
        String s = MoneyFormat.format(table.unusedCounter);
        textview.setText(s);
        System.out.println((new StringBuilder("AG chenh lech555==> ")).append(table.moneyText.getText()).toString());
        if(i == 0)
        {
            System.out.println((new StringBuilder("Theo ==>")).append(table.unusedCounter).toString());
            TextView textview1 = table.moneyText;
            String s1 = MoneyFormat.format(table.pendingAmount);
            textview1.setText(s1);
            table.theoButton.setText("Theo");
        }
        if(i > 0)
        {
            System.out.println((new StringBuilder("To ==> ")).append(table.unusedCounter).toString());
            table.theoButton.setText(table.getString(danhbaitienlen.choibai3c.bigkool2015.R.string.c3_poker_txt_to));
        }
        if(i == table.startingAmount - table.pendingAmount)
        {
            System.out.println((new StringBuilder("progressValue == ")).append(table.unusedCounter).append("user_money== ").append(user_money).toString());
            table.theoButton.setText("T\u1ED1 T\u1EA5t C\u1EA3");
        }
    }

    private PlayTableLieng table;
    private final int user_money;
}
