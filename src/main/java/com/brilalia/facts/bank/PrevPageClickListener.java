/*
 * Moves ReceivedBillFragment one page back, never below page 1, and requests that page with
 * sendPlayerAction for the current mailType.
 */
package com.brilalia.facts.bank;

import android.view.View;

import com.brilalia.util.BaseClickListener;
import com.zenvevan.GameManager;

final class PrevPageClickListener extends BaseClickListener {

	private ReceivedBillFragment owner;
 
	PrevPageClickListener(ReceivedBillFragment owner){
		super();
		this.owner = owner;
	}

	@Override
	public final void handleClick(View view) {
		if (owner.curPage > 1) {
			owner.curPage--;
			GameManager.getInstance().sendPlayerAction(owner.mailType, owner.curPage);
		}
	}

}
