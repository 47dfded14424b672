/*
 * Built with the target view and form, it opens a DatePickerDialog. As the dialog's own listener,
 * it copies the chosen date into both once the user confirms.
 */
package com.welvovex.ui.langquat;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.widget.DatePicker;
import android.widget.TextView;

import java.util.Calendar;

/**
 * Lets the user pick a birth date and writes it to the profile form's date view and its day, month
 * and year fields.
 */
public final class DatePickerFragment extends DialogFragment
		implements DatePickerDialog.OnDateSetListener {

	private TextView dateView;
	private UpdateInfoUser owner;

	/**
	 * The no-argument constructor leaves dateView and owner null, so a fragment made this way, as
	 * when the system recreates it, ignores the picked date.
	 */
	public DatePickerFragment() {
	}

	public DatePickerFragment(TextView dateView, UpdateInfoUser owner) {
		this.dateView = dateView;
		this.owner = owner;
	}

	@Override
	public final Dialog onCreateDialog(Bundle savedInstanceState) {
		final Calendar c = Calendar.getInstance();
		int m = c.get(Calendar.MONTH);
		int d = c.get(Calendar.DAY_OF_MONTH);
		// The dialog opens on 1985 with today's month and day.
		return new DatePickerDialog(getActivity(), this, 1985, m, d);
	}

	@Override
	public final void onDateSet(DatePicker view, int year,
			int monthOfYear, int dayOfMonth) {
		// DatePicker months run 0 to 11; the form keeps 1 to 12.
		int mom = monthOfYear + 1;
		if (dateView == null) {
			return;
		}
		// Picking 5 March 1990 arrives as monthOfYear 2 and shows as 5/3/1990, with no zero
		// padding.
		dateView.setText(dayOfMonth + "/" + mom + "/" + year);
		// The owner's day, month and year are set from the same values as the text, so they always
		// match what is shown.
		owner.day = dayOfMonth;
		owner.year = year;
		owner.month = mom;
	}

}
