/*
 * Keeps table.unusedCounter equal to this seek bar's progress and shows it in the amount text; the
 * step buttons read that counter after moving the bar. While dragging, only positive values change
 * the text. On release the text is rewritten and the action button label is chosen by the same
 * ordered checks as the step buttons: zero gives the pending amount and the Theo label, positive
 * gives the c3_poker_txt_to string, and reaching startingAmount minus pendingAmount gives the
 * fixed escaped label.
 */
package com.brilalia.game.lieng;

import android.widget.SeekBar;
import android.widget.TextView;

import com.brilalia.util.MoneyFormat;

final class BetSeekBarListener
    implements android.widget.SeekBar.OnSeekBarChangeListener
{

    BetSeekBarListener(PlayTableLieng playtableLieng, int i)
    {
        table = playtableLieng;
        user_money = i;
    }

    public final void onProgressChanged(SeekBar seekbar, int i, boolean flag)
    {
        System.out.println((new StringBuilder("AG chenh lech progress ==> ")).append(i).toString());
        // The fromUser flag is ignored, so progress set in code by the step buttons updates the
        // counter too.
        table.unusedCounter = i;
        System.out.println((new StringBuilder("AG chenh lech progressValue ==> ")).append(i).toString());
        // At zero the text keeps its old value until release, when it switches to pendingAmount.
        if(table.unusedCounter > 0)
        {
            TextView textview = table.moneyText;
            String s = MoneyFormat.format(table.unusedCounter);
            textview.setText(s);
            System.out.println((new StringBuilder("AG chenh lech333 ==> ")).append(table.moneyText.getText()).toString());
        }
    }

    public final void onStartTrackingTouch(SeekBar seekbar)
    {
        System.out.println((new StringBuilder("AG chenh lech onS ==> ")).append(seekbar.getProgress()).toString());
    }

    public final void onStopTrackingTouch(SeekBar seekbar)
    {
        TextView textview = table.moneyText;
        String s = MoneyFormat.format(table.unusedCounter);
        textview.setText(s);
        System.out.println((new StringBuilder("AG chenh lech222 ==> ")).append(table.moneyText.getText()).toString());
        if(table.unusedCounter == 0)
        {
            System.out.println((new StringBuilder("Theo ==>")).append(table.unusedCounter).toString());
            TextView textview1 = table.moneyText;
            String s1 = MoneyFormat.format(table.pendingAmount);
            textview1.setText(s1);
            table.theoButton.setText("Theo");
        }
        if(table.unusedCounter > 0)
        {
            System.out.println((new StringBuilder("To ==> ")).append(table.unusedCounter).toString());
            table.theoButton.setText(table.getString(danhbaitienlen.choibai3c.bigkool2015.R.string.c3_poker_txt_to));
        }
        // Example: startingAmount 3000 and pendingAmount 500 match at a counter of 2500,
        // overriding the label set just above.
        if(table.unusedCounter == table.startingAmount - table.pendingAmount)
        {
            System.out.println((new StringBuilder("progressValue == ")).append(table.unusedCounter).append("user_money== ").append(user_money).toString());
            table.theoButton.setText("T\u1ED1 T\u1EA5t C\u1EA3");
        }
    }

    private PlayTableLieng table;
    private final int user_money;
}
