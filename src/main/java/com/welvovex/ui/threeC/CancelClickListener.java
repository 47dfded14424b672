/*
 * Closes the mail dialog on a tap without setting a result, so Android reports RESULT_CANCELED.
 */
package com.welvovex.ui.threeC;

import android.view.View;

final class CancelClickListener implements View.OnClickListener {
	private DialogReadingMail3C dialog;

	CancelClickListener(DialogReadingMail3C dialog) {
		this.dialog = dialog;
	}

	public final void onClick(View view) {
		this.dialog.finish();
	}

}
