/*
 * Ends the XoSoGame by calling its finish method whenever the view it is attached to is clicked.
 */
package com.brilalia.facts.xoso;

import android.view.View;

import com.brilalia.util.BaseClickListener;

final class CloseButtonListener
        extends BaseClickListener
{
    private XoSoGame game;

    CloseButtonListener(XoSoGame game)
    {
        this.game = game;
    }

    @Override
    public final void handleClick(View view)
    {
        this.game.finish();
    }
}
