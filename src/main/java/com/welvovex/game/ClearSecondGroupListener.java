/*
 * Installed on bet group 1 as the dialog's firstGroupListener, it clears bet group 2 whenever a
 * button in group 1 is checked, so the two groups behave as one choice.
 */
package com.welvovex.game;

import android.widget.RadioGroup;

final class ClearSecondGroupListener
implements RadioGroup.OnCheckedChangeListener {
    private CreateTableDialog dialog;

    ClearSecondGroupListener(CreateTableDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        if (checkedId != -1) {
            // The listener is detached during clearCheck so the clear does not run it, then put
            // back.
            this.dialog.betGroup2.setOnCheckedChangeListener(null);
            this.dialog.betGroup2.clearCheck();
            this.dialog.betGroup2.setOnCheckedChangeListener(this.dialog.secondGroupListener);
        }
    }
}
