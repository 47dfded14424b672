/*
 * Moves the XoSoGame pager to page 2 with animation, then calls goToGame(2) to switch to that tab.
 */
package com.brilalia.facts.xoso;

import android.view.View;

final class ThirdTabClickListener
        implements View.OnClickListener
{
    private XoSoGame game;

    ThirdTabClickListener(XoSoGame game)
    {
        this.game = game;
    }

    public final void onClick(View view)
    {
        this.game.pager.setCurrentItem(2, true);
        this.game.goToGame(2);
    }
}
