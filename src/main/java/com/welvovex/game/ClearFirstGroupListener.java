/*
 * Installed on bet group 2 as the dialog's secondGroupListener, it clears bet group 1 whenever a
 * button in group 2 is checked, so the two groups behave as one choice.
 */
package com.welvovex.game;

import android.widget.RadioGroup;

final class ClearFirstGroupListener
implements RadioGroup.OnCheckedChangeListener {
    private CreateTableDialog dialog;

    ClearFirstGroupListener(CreateTableDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        if (checkedId != -1) {
            // The listener is detached during clearCheck so the clear does not run it, then put
            // back.
            this.dialog.betGroup1.setOnCheckedChangeListener(null);
            this.dialog.betGroup1.clearCheck();
            this.dialog.betGroup1.setOnCheckedChangeListener(this.dialog.firstGroupListener);
        }
    }
}
