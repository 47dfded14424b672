/*
 * Each tab view gets its own instance with a fixed page index, and a click sends that index to the
 * activity's goToGame.
 */
package com.welvovex.ui.dautruong;

import android.view.View;

final class PageTabClickListener implements View.OnClickListener
{
    private SpecialFragmentActivity activity;
    private final int index;

    PageTabClickListener(SpecialFragmentActivity activity, int index)
    {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        this.activity.goToGame(this.index);
    }
}
