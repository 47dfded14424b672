package com.brilalia.ui.dialogs;

import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * Key listener that swallows the back key so the loading dialog stays on screen.
 */
final class BackKeyListener implements DialogInterface.OnKeyListener
{
	BackKeyListener(LoadingDialog loadingDialog)
	{
		super();
	}

	// Consumes the release of the back key so the dialog cannot be dismissed with it
	@Override
	public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event)
	{
		// Only the release is consumed; the press and every other key fall through to default
		// handling.
		return (keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_UP);
	}
}
