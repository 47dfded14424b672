/*
 * Close button handler that finishes the DialogChat screen it was built with.
 */
package com.brilalia.ui.dialogs;

import android.view.View;

import com.brilalia.util.BaseClickListener;

final class ChatCloseListener extends BaseClickListener
{
    private DialogChat dialog;

	ChatCloseListener(DialogChat dialog)
	{
        super();
		this.dialog = dialog;
	}

	@Override
	public final void handleClick(final View v) {
		dialog.finish();
	}

}
