/*
 * Closes the CreateTableOption screen when clicked.
 */
package com.welvovex.game;

import android.view.View;

import com.brilalia.util.BaseClickListener;

final class FinishActivityListener extends BaseClickListener
{
	private CreateTableOption option;

	FinishActivityListener(CreateTableOption option)
	{
		this.option = option;
	}

	@Override
	public final void handleClick(View v)
	{
		this.option.finish();
	}
}
