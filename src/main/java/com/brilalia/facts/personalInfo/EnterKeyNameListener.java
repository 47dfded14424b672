/*
 * Key listener for the rename box. When Enter is released it hides the soft keyboard and passes
 * the typed name to the profile form's submitName for validation and sending.
 */
package com.brilalia.facts.personalInfo;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

final class EnterKeyNameListener implements View.OnKeyListener {
	
	private ProfileFormFragment fragment;
	
	EnterKeyNameListener(ProfileFormFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		// Acting only on ACTION_UP keeps one Enter press from submitting twice, once on key down
		// and again on key up.
		if (keyCode == KeyEvent.KEYCODE_ENTER && 
				event.getAction() == KeyEvent.ACTION_UP) {
			String name = ((EditText)v).
					getText().toString();
			InputMethodManager imm = (InputMethodManager) fragment.
					getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(fragment.nameInput.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
			fragment.submitName(name);
		}
		// Returning false lets the key event continue to the view's default handling.
		return false;
	}

}
