package com.brilalia.ui.dialogs;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Clears the dialog's isShowing flag once the animation ends.
 */
final class FlagResetAnimListener extends AnimatorListenerAdapter
{
	private LoadingDialog dialog;

	FlagResetAnimListener(LoadingDialog loadingDialog)
	{
		super();
		dialog = loadingDialog;
	}

	@Override
	public final void onAnimationEnd(Animator animator) { dialog.isShowing = false; }
}
