/*
 * Click handler that builds a date picker fragment from the owner's date view and the owner
 * itself, then shows it under the tag "datePicker" through the owner's support fragment manager.
 */
package com.welvovex.ui.langquat;

import android.support.v4.app.DialogFragment;
import android.view.View;

final class DatePickerOpenListener implements View.OnClickListener {
	private UpdateInfoUser owner;
	DatePickerOpenListener(UpdateInfoUser owner) {
		this.owner = owner;
	}
	
    @Override
    public final void onClick(View v) {
        DialogFragment newFragment = new DatePickerFragment(owner.dateView,owner);
        newFragment.show(owner.getSupportFragmentManager(), "datePicker");
    }
}
