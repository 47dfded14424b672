/*
 * Closes the XoSoGame by calling its finish method each time the bound view gets a click through
 * BaseClickListener.handleClick.
 */
package com.brilalia.facts.xoso;

import android.view.View;

import com.brilalia.util.BaseClickListener;

final class BackButtonListener
        extends BaseClickListener
{
    private XoSoGame game;

    BackButtonListener(XoSoGame game)
    {
        this.game = game;
    }

    @Override
    public final void handleClick(View view)
    {
        this.game.finish();
    }
}
