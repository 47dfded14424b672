/*
 * Shows a date picker dialog for the birth date. Once a date is chosen, it writes the date as
 * day/month/year into the given text view and copies day, month and year into the owning profile
 * form's fields. With the no-argument constructor both references stay null, so a date set through
 * such an instance is ignored.
 */
package com.brilalia.facts.personalInfo;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.widget.DatePicker;
import android.widget.TextView;

import java.util.Calendar;

public final class BirthDatePickerFragment extends DialogFragment
		implements DatePickerDialog.OnDateSetListener {

	private TextView dateView;
	private ProfileFormFragment owner;
	
	public BirthDatePickerFragment() {
	}

	public BirthDatePickerFragment(TextView dateView,
			ProfileFormFragment owner) {
		this.dateView = dateView;
		this.owner = owner;
	}

	@Override
	public final Dialog onCreateDialog(Bundle savedInstanceState) {
		final Calendar c = Calendar.getInstance();
        int m = c.get(Calendar.MONTH);
        int d = c.get(Calendar.DAY_OF_MONTH);
        // The dialog opens on today's month and day, but in the year 1985 whatever the current
        // year is.
        return new DatePickerDialog(getActivity(), this, 1985, m, d);
    }

	@Override
	public final void onDateSet(DatePicker view, int year,
			int monthOfYear, int dayOfMonth) {
		// The picker's month is zero-based, so January arrives as 0 and is shown and stored as 1;
		// e.g. 5 March 1990 is written as 5/3/1990.
		int mom = monthOfYear + 1;
		if (dateView == null) {
			return;
		}
		dateView.setText(dayOfMonth + "/" + mom + "/" + year);
		owner.day = dayOfMonth;
		owner.year = year;
		owner.month = mom;
	}

}
