/*
 * Supplies the three tabs of the lottery screen. The fragments at positions 1 and 2 are also
 * stored on the game object, replacing what was stored there each time the pager asks for that
 * position.
 */
package com.brilalia.facts.xoso;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

public final class XoSoPagerAdapter extends FragmentPagerAdapter {
	private XoSoGame game;

	public XoSoPagerAdapter(XoSoGame game, FragmentManager fragmentManager) {
		super(fragmentManager);
		this.game = game;
	}

	@Override
	public int getCount() {
		return 3; // number of tabs
	}

	@Override
	public Fragment getItem(int position) {
		switch (position) {
		case 0:
			return new LotteryResultFragment();
		case 1:
			game.pagerAdapter = new XosoBetFragment();
			return game.pagerAdapter;
		case 2:
			game.monthTopTask = new XoSoIntroFragment();
			return game.monthTopTask;
		// Positions outside 0 to 2 yield null; getCount keeps the pager from asking for them.
		default:
			break;
		}
		return null;
	}

}
