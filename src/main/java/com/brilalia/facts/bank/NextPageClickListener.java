/*
 * Moves ReceivedBillFragment one page forward, only while curPage is below totalPages, and
 * requests that page with sendPlayerAction for the current mailType.
 */
package com.brilalia.facts.bank;

import android.view.View;

import com.brilalia.util.BaseClickListener;
import com.zenvevan.GameManager;

final class NextPageClickListener extends BaseClickListener {

	private ReceivedBillFragment owner;
 
	NextPageClickListener(ReceivedBillFragment owner){
		super();
		this.owner = owner;
	}

	@Override
	public final void handleClick(View view) {
		if (owner.curPage < owner.totalPages) {
			owner.curPage++;
			GameManager.getInstance().sendPlayerAction(owner.mailType, owner.curPage);
		}
	}

}
