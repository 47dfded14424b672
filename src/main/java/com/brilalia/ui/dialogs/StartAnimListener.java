package com.brilalia.ui.dialogs;

import com.f.a.a_2;
import com.f.a.b_2;

/**
 * Chains the animations: when the first stage ends, the second stage starts.
 */
final class StartAnimListener implements b_2
{
	private LoadingDialog dialog;

	StartAnimListener(LoadingDialog loadingDialog)
	{
		super();
		dialog = loadingDialog;
	}

	@Override
	public final void a() { }

	@Override
	public final void a(a_2 animator) { }

	@Override
	public final void b(a_2 animator) { dialog.secondStageAnimator.a(); }
}
