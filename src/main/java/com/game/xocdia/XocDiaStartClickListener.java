/*
 * Click listener for the start control: it asks the activity to add a coin and then calls goToGame
 * with 1400.
 */
package com.game.xocdia;

import android.view.View;

final class XocDiaStartClickListener implements View.OnClickListener
{
    private XocDiaActivity activity;

    XocDiaStartClickListener(XocDiaActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view)
    {
        activity.addCoin();
        activity.goToGame(1400);
    }

}
