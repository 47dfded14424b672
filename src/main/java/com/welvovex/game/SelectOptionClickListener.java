/*
 * Click handler that selects coin option index on the owning XocDiaTable through selectCoin.
 */
package com.welvovex.game;

import android.view.View;

final class SelectOptionClickListener implements View.OnClickListener {
    private XocDiaTable owner;
	private final int index;

    SelectOptionClickListener(XocDiaTable owner, final int index) {
        this.owner = owner;
		this.index = index;
	}

	@Override
	public final void onClick(View v) {
        this.owner.selectCoin(this.index);
	}
}
