/*
 * Opens the birth date picker when the date field is tapped, handing it the profile form's date
 * view and the form itself so the chosen date flows back into both.
 */
package com.brilalia.facts.personalInfo;

import android.view.View;

final class OpenDatePickerListener implements View.OnClickListener {

	private ProfileFormFragment fragment;
	
	OpenDatePickerListener (ProfileFormFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onClick(View v) {
		BirthDatePickerFragment df = new BirthDatePickerFragment(fragment.dateView, fragment);
		df.show(fragment.getActivity().getSupportFragmentManager(), "datePicker");
	}

}
