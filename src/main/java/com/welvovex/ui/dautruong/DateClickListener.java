/*
 * Opens the date picker when the date field is tapped, handing it the owning fragment's date text
 * view so that the chosen date is written back there.
 */
package com.welvovex.ui.dautruong;

import android.view.View;

// Referenced classes of package com.welvovex.ui.dautruong:
//            TournamentInfoFragment, DatePickerFragment

final class DateClickListener
    implements android.view.View.OnClickListener
{

    private TournamentInfoFragment fragment;

    DateClickListener(TournamentInfoFragment tournamentinfofragment)
    {
        fragment = tournamentinfofragment;
    }

    public final void onClick(View view)
    {
        DatePickerFragment datepickerfragment = new DatePickerFragment(fragment, fragment.dateView, fragment);
        // The picker is shown through the activity's support fragment manager under the tag
        // "datePicker", so getActivity() must be non-null and the fragment must be attached when
        // the tap arrives.
        datepickerfragment.show(fragment.getActivity().getSupportFragmentManager(), "datePicker");
    }
}
