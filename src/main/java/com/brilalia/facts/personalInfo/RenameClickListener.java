/*
 * Rename button handler that passes the name box's current text to the profile form's submitName,
 * the same path the Enter key takes.
 */
package com.brilalia.facts.personalInfo;

import android.view.View;

final class RenameClickListener implements View.OnClickListener {
	
	private ProfileFormFragment fragment;
	
	RenameClickListener(ProfileFormFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		String name = fragment.nameInput.getEditableText().
				toString();
		fragment.submitName(name);
	}

}
