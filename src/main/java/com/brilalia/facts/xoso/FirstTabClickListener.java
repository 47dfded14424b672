/*
 * Moves the XoSoGame pager to page 0 with animation, then calls goToGame(0) to switch to that tab.
 */
package com.brilalia.facts.xoso;

import android.view.View;

final class FirstTabClickListener
        implements View.OnClickListener
{
    private XoSoGame game;

    FirstTabClickListener(XoSoGame game)
    {
        this.game = game;
    }

    public final void onClick(View view)
    {
        this.game.pager.setCurrentItem(0, true);
        this.game.goToGame(0);
    }
}
