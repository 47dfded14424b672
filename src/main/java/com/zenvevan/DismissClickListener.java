/*
 * Closes the table settings dialog on click without sending anything to GameManager.
 */
package com.zenvevan;

import android.view.View;
import com.brilalia.util.BaseClickListener;

final class DismissClickListener extends BaseClickListener {
	private TableSettingsDialog dialog;

	DismissClickListener(TableSettingsDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void handleClick(View v) {
		dialog.dismiss();
	}
}
