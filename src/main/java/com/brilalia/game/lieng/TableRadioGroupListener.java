package com.brilalia.game.lieng;

import android.widget.RadioGroup;

/**
 * Any non-cleared selection clears the paired right group.
 */
final class TableRadioGroupListener
    implements android.widget.RadioGroup.OnCheckedChangeListener
{

    TableRadioGroupListener(PlayTableLieng playtableLieng)
    {
        table = playtableLieng;
    }

    public final void onCheckedChanged(RadioGroup radiogroup, int i)
    {
        // -1 is the value for a cleared selection, so clearCheck callbacks skip this block.
        if(i != -1)
        {
            // Clears the paired right group without firing its listener, then re-attaches it.
            table.rightRadioGroup.setOnCheckedChangeListener(null);
            table.rightRadioGroup.clearCheck();
            table.rightRadioGroup.setOnCheckedChangeListener(table.rightCheckListener);
        }
    }

    private PlayTableLieng table;
}
