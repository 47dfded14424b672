/*
 * Keeps the fragment's nameValue in step with the name input, which the submit listener reads
 * later.
 */
package com.welvovex.ui.dautruong;

import android.text.Editable;

// Referenced classes of package com.welvovex.ui.dautruong:
//            TournamentInfoFragment

final class NameWatcher
    implements android.text.TextWatcher
{

    private TournamentInfoFragment fragment;

    NameWatcher(TournamentInfoFragment tournamentinfofragment)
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
        // Reads the field itself rather than the callback argument and trims it, so "  abc " is
        // stored as "abc".
        fragment.nameValue = fragment.nameInput.getText().toString().trim();
    }
}
