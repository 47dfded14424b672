/*
 * When the loading dialog is dismissed, cancels its first and second stage animators, skipping any
 * that is null, so no animation keeps running after the dialog is gone.
 */
package com.brilalia.ui.dialogs;

import android.content.DialogInterface;

final class DismissListener implements DialogInterface.OnDismissListener
{
	private LoadingDialog dialog;
	
	DismissListener(LoadingDialog dialog)
	{
		super();
		this.dialog = dialog;
	}

	@Override
	public final void onDismiss(DialogInterface dialog) 
	{
		if (this.dialog.firstStageAnimator != null) this.dialog.firstStageAnimator.cancel();
		if (this.dialog.secondStageAnimator != null) this.dialog.secondStageAnimator.cancel();
	}

}
