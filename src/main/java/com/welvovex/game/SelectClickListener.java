/*
 * Forwards a click to the owner's selectCoin, using the index fixed when the listener was built.
 */
package com.welvovex.game;

import android.view.View;

final class SelectClickListener implements View.OnClickListener {
    private XocDiaTable owner;
	private final int index;

    SelectClickListener(XocDiaTable owner, final int index) {
        this.owner = owner;
		this.index = index;
	}

	@Override
	public void onClick(View v) {
        this.owner.selectCoin(this.index);
	}
}
