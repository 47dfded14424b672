/*
 * Click handler that finishes the DialogAdvancePassword screen it was built with.
 */
package com.brilalia.ui.dialogs;

import android.view.View;

import com.brilalia.util.BaseClickListener;

final class CloseClickListener2 extends BaseClickListener
{
	private DialogAdvancePassword dialog;
	
	CloseClickListener2(DialogAdvancePassword dialog)
	{
		super();
		this.dialog = dialog;
	}

	@Override
	public final void handleClick(View v)
	{
		dialog.finish();
	}
}
