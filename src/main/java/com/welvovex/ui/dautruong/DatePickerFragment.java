/*
 * Dialog fragment that lets the user pick a date and writes it into the text view it was given, as
 * day/month/year. The constructor that takes arguments supplies that view. The no-argument
 * constructor leaves it null, and in that case a picked date is dropped.
 */
package com.welvovex.ui.dautruong;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.DatePicker;
import android.widget.TextView;

import java.util.Calendar;

// Referenced classes of package com.welvovex.ui.dautruong:
//            TournamentInfoFragment

public final class DatePickerFragment extends android.support.v4.app.DialogFragment
    implements android.app.DatePickerDialog.OnDateSetListener
{

    private TextView dateView;
    private TournamentInfoFragment fragment;

    public DatePickerFragment()
    {
    }

    /**
     * The first argument is not kept; the text view and the third argument are stored.
     */
    public DatePickerFragment(TournamentInfoFragment tournamentinfofragment, TextView textview, TournamentInfoFragment tournamentinfofragment1)
    {
        dateView = textview;
        fragment = tournamentinfofragment1;
    }

    public final Dialog onCreateDialog(Bundle bundle)
    {
        Calendar calendar = Calendar.getInstance();
        // Fields 2 and 5 are Calendar.MONTH and Calendar.DAY_OF_MONTH, so the dialog opens on
        // today's month and day but in year 1985.
        int i = calendar.get(2);
        int j = calendar.get(5);
        return new DatePickerDialog(getActivity(), this, 1985, i, j);
    }

    public final void onDateSet(DatePicker datepicker, int i, int j, int k)
    {
        String s = String.valueOf(k);
        // The picker reports months starting from 0, so one is added, and day and month are
        // zero-padded to two digits; e.g. year 1990, month 2, day 5 becomes "05/03/1990".
        int l = j + 1;
        if(k < 10)
            s = (new StringBuilder("0")).append(k).toString();
        String s1 = String.valueOf(l);
        if(l < 10)
            s1 = (new StringBuilder("0")).append(l).toString();
        if(dateView == null)
            return;
        dateView.setText((new StringBuilder(String.valueOf(s))).append("/").append(s1).append("/").append(i).toString());
        TournamentInfoFragment tournamentinfofragment = fragment;
        TournamentInfoFragment tournamentinfofragment1 = fragment;
        TournamentInfoFragment tournamentinfofragment2 = fragment;
    }
}
