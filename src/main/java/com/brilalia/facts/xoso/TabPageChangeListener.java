/*
 * Forwards the index of each page the ViewPager selects to XoSoGame.goToGame, keeping the game's
 * tab state matched to the pager; scroll progress and scroll state changes are ignored.
 */
package com.brilalia.facts.xoso;

import android.support.v4.view.ViewPager;

final class TabPageChangeListener
        implements ViewPager.OnPageChangeListener
{
    private XoSoGame game;

    TabPageChangeListener(XoSoGame game)
    {
        this.game = game;
    }

    public final void onPageScrollStateChanged(int state)
    {
    }

    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
    {
    }

    public final void onPageSelected(int position)
    {
        this.game.goToGame(position);
    }
}
