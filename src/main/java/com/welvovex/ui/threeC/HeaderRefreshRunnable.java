/*
 * Redraws the exchange header's VIP stars and avatar from GameManager state through the current
 * activity; ExchangeFragment runs it through View.post.
 */
package com.welvovex.ui.threeC;

import com.welvovex.ui.langquat.BaseGameActivity;
import com.zenvevan.GameManager;

final class HeaderRefreshRunnable implements Runnable {

	private ExchangeFragment fragment;

	HeaderRefreshRunnable(ExchangeFragment exchangeFragment) {
		fragment = exchangeFragment;
	}

	public final void run() {
		// Star spacing argument, in height-scaled units.
		int defaultMargin = BaseGameActivity.scaleHeight(60);
		int vipLevel = GameManager.getInstance().getVipLevel();
		GameManager.getCurrentActivity().drawStarsBySize(vipLevel,
				fragment.vipLayout, defaultMargin);
		GameManager.getCurrentActivity().loadImage(
				fragment.avatarView,
				GameManager.getInstance().statusText, true);
	}

}
