/*
 * Forwards each page selected on the ViewPager to the activity's goToGame, so the activity's state
 * follows the pager; scroll callbacks are ignored.
 */
package com.welvovex.ui.dautruong;

import android.support.v4.view.ViewPager;

final class PageChangeListener implements ViewPager.OnPageChangeListener
{
    private SpecialFragmentActivity activity;

    PageChangeListener(SpecialFragmentActivity SpecialFragmentActivity) {
        this.activity = SpecialFragmentActivity;
    }

    @Override
    public final void onPageScrollStateChanged(int arg0) {
    }

    @Override
    public final void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public final void onPageSelected(int pos) {
        this.activity.goToGame(pos);
    }
}
