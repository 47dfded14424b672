/*
 * Attached to the cancel button. Its handleClick, which overrides BaseClickListener's hook, only
 * dismisses the owning CreateTableDialog.
 */
package com.welvovex.ui.dautruong;

import android.view.View;

import com.brilalia.util.BaseClickListener;

final class CancelClickListener extends BaseClickListener {
	private CreateTableDialog owner;

	CancelClickListener(CreateTableDialog owner) {
		super();
		this.owner = owner;
	}

	@Override
	public final void handleClick(View view) {
		owner.dismiss();
	}
}
