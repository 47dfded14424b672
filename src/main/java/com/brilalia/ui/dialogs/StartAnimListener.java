package com.brilalia.ui.dialogs;

import com.animation.core.Animator;
import com.animation.core.AnimatorListener;

/**
 * Chains the animations: when the first stage ends, the second stage starts.
 */
final class StartAnimListener implements AnimatorListener
{
	private LoadingDialog dialog;

	StartAnimListener(LoadingDialog loadingDialog)
	{
		super();
		dialog = loadingDialog;
	}

	@Override
	public final void onAnimationCancel() { }

	@Override
	public final void onAnimationStart(Animator animator) { }

	@Override
	public final void onAnimationEnd(Animator animator) { dialog.secondStageAnimator.start(); }
}
