/*
 * Finishes the SpecialFragmentActivity it was built with when its view is clicked; the click
 * arrives through handleClick.
 */
package com.welvovex.ui.dautruong;

import android.view.View;

import com.brilalia.util.BaseClickListener;

final class FinishActivityListener extends BaseClickListener
{
    private SpecialFragmentActivity activity;

    FinishActivityListener(SpecialFragmentActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void handleClick(View view) {
        this.activity.finish();
    }
}
