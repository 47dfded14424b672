/*
 * On click, passes the name field's text, unchecked and untrimmed, to RenameDialog.submitName.
 */
package com.brilalia.ui.dialogs;

import android.view.View;

final class RenameConfirmListener implements View.OnClickListener {
	private RenameDialog dialog;
	
	RenameConfirmListener(RenameDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public final void onClick(View v) {
		String name = dialog.txtName.getEditableText().toString();
		dialog.submitName(name);
	}
}
