/*
 * Keeps the fragment's phoneValue in step with the phone input; the submit listener checks its
 * length before sending.
 */
package com.welvovex.ui.dautruong;

import android.text.Editable;

// Referenced classes of package com.welvovex.ui.dautruong:
//            TournamentInfoFragment

final class PhoneWatcher
    implements android.text.TextWatcher
{

    private TournamentInfoFragment fragment;

    PhoneWatcher(TournamentInfoFragment tournamentinfofragment)
    {
        fragment = tournamentinfofragment;
    }

    public final void afterTextChanged(Editable editable)
    {
    }

    public final void beforeTextChanged(CharSequence charsequence, int i, int j, int k)
    {
    }

    public final void onTextChanged(CharSequence charsequence, int i, int j, int k)
    {
        // The value is trimmed, so leading or trailing spaces do not count toward the
        // ten-character minimum that the submit listener requires.
        fragment.phoneValue = fragment.phoneInput.getText().toString().trim();
    }
}
