/*
 * Click handler that finishes the rename dialog without submitting any name.
 */
package com.brilalia.ui.dialogs;

import android.view.View;

import com.brilalia.util.BaseClickListener;

final class RenameCancelListener extends BaseClickListener {

	private RenameDialog dialog;
	
	RenameCancelListener(RenameDialog dialog) {
		super();
		this.dialog = dialog;
	}
	
	@Override
	public final void handleClick(View v) {
		dialog.finish();
	}
	

}
