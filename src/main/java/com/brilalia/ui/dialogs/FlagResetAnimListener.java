package com.brilalia.ui.dialogs;

import com.f.a.a_2;
import com.f.a.b_2;

/**
 * Clears the dialog's isShowing flag once the animation ends.
 */
final class FlagResetAnimListener implements b_2
{
	private LoadingDialog dialog;

	FlagResetAnimListener(LoadingDialog loadingDialog)
	{
		super();
		dialog = loadingDialog;
	}

	@Override
	public final void a() { }
	@Override
	public final void a(a_2 animator) { }
	@Override
	public final void b(a_2 animator) { dialog.isShowing = false; }
}
