/*
 * Key listener that submits the typed name when Enter is released, hiding the soft keyboard first.
 */
package com.brilalia.ui.dialogs;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

final class RenameEnterKeyListener implements View.OnKeyListener {

	private RenameDialog dialog;
	
	RenameEnterKeyListener(RenameDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public final boolean onKey(View v, int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_ENTER)
		{
			// Checking ACTION_UP means one Enter press submits once, not on both key down and key
			// up.
			if (event.getAction() == KeyEvent.ACTION_UP)
			{
				String name = ((EditText)v).getText().toString();

				InputMethodManager imm = (InputMethodManager)dialog.getSystemService(
				    Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(dialog.txtName.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

				dialog.submitName(name);
			}
		}
		// Returns false in every case, so this listener never consumes the key event.
		return false;
	}

}
