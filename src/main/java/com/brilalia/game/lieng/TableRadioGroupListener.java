package com.brilalia.game.lieng;

import android.widget.RadioGroup;

/**
 * Any non-cleared selection dereferences null and throws.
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
            // The paired group is never set, so these calls act on null.
            ((RadioGroup)null).setOnCheckedChangeListener(null);
            ((RadioGroup)null).clearCheck();
            ((RadioGroup)null).setOnCheckedChangeListener(table.rightCheckListener);
        }
    }

    private PlayTableLieng table;
}
