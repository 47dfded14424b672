/*
 * Disables danhNuocCheckBox while game type 1 is checked and enables it otherwise; createView
 * installs this listener when gameId is 8002.
 */
package com.welvovex.game;

import android.widget.RadioGroup;

final class GameTypeListener
implements RadioGroup.OnCheckedChangeListener {
    private CreateTableDialog dialog;

    GameTypeListener(CreateTableDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        // Any other selection, including none, enables the checkbox.
        if (this.dialog.gameTypeGroup.getCheckedRadioButtonId() == this.dialog.gameTypeRadio1.getId()) {
            this.dialog.danhNuocCheckBox.setEnabled(false);
        } else {
            this.dialog.danhNuocCheckBox.setEnabled(true);
        }
    }
}
