/*
 * Click handler that finishes the personal info activity it was given, closing that screen.
 */
package com.brilalia.facts.personalInfo;

import android.view.View;

import com.brilalia.util.BaseClickListener;

final class CloseClickListener extends BaseClickListener {

	private PersonalInfo personalInfo;

	CloseClickListener(PersonalInfo personalInfo) {
		this.personalInfo = personalInfo;
	}

	@Override
	public final void handleClick(View v) {
		personalInfo.finish();
	}
	
}
