package com.brilalia.game.lieng;

import android.widget.RadioGroup;

/**
 * Mirror of the table radio listener: any non-cleared selection dereferences null.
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
            // The paired group is never set, so these calls act on null.
            ((RadioGroup)null).setOnCheckedChangeListener(null);
            ((RadioGroup)null).clearCheck();
            ((RadioGroup)null).setOnCheckedChangeListener(table.leftCheckListener);
        }
    }

    private PlayTableLieng table;
}
