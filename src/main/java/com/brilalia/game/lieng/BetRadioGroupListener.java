package com.brilalia.game.lieng;

import android.widget.RadioGroup;

/**
 * Mirror of the table radio listener for the right group.
 */
final class BetRadioGroupListener
    implements android.widget.RadioGroup.OnCheckedChangeListener
{

    BetRadioGroupListener(PlayTableLieng playtableLieng)
    {
        table = playtableLieng;
    }

    public final void onCheckedChanged(RadioGroup radiogroup, int i)
    {
        if(i != -1)
        {
            // Clears the paired left group without firing its listener, then re-attaches it.
            table.leftRadioGroup.setOnCheckedChangeListener(null);
            table.leftRadioGroup.clearCheck();
            table.leftRadioGroup.setOnCheckedChangeListener(table.leftCheckListener);
        }
    }

    private PlayTableLieng table;
}
