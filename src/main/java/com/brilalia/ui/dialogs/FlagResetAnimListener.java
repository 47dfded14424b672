package com.brilalia.ui.dialogs;

import com.animation.core.Animator;
import com.animation.core.AnimatorListener;

/**
 * Clears the dialog's isShowing flag once the animation ends.
 */
final class FlagResetAnimListener implements AnimatorListener
{
	private LoadingDialog dialog;

	FlagResetAnimListener(LoadingDialog loadingDialog)
	{
		super();
		dialog = loadingDialog;
	}

	@Override
	public final void onAnimationCancel() { }
	@Override
	public final void onAnimationStart(Animator animator) { }
	@Override
	public final void onAnimationEnd(Animator animator) { dialog.isShowing = false; }
}
