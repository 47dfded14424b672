/*
 * Moves the XoSoGame pager to page 1 with animation, then calls goToGame(1) to switch to that tab.
 */
package com.brilalia.facts.xoso;

import android.view.View;

final class SecondTabClickListener
        implements View.OnClickListener
{
    private XoSoGame game;

    SecondTabClickListener(XoSoGame game)
    {
        this.game = game;
    }

    public final void onClick(View view)
    {
        this.game.pager.setCurrentItem(1, true);
        this.game.goToGame(1);
    }
}
