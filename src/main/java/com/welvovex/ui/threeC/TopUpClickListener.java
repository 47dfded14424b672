/*
 * Tapping calls openAppScreen(16, 202) on the shared BaseGameActivity instance; the fragment
 * argument is ignored.
 */
package com.welvovex.ui.threeC;

import android.view.View;

import com.welvovex.ui.langquat.BaseGameActivity;

final class TopUpClickListener implements View.OnClickListener {

	TopUpClickListener(ExchangeFragment exchangeFragment) {
	}

	public final void onClick(View view) {
		BaseGameActivity.getInstance().openAppScreen(
				16, 202);
	}

}
