/*
 * Confirms a full logout. It resets the player alias to an empty string, clears saved login state
 * through BaseGameActivity and finishes the activity.
 */
package com.welvovex.ui.langquat;

import android.app.Dialog;
import android.view.View;

import com.zenvevan.GameManager;
import com.brilalia.ui.dialogs.DialogClickListener;

final class LogoutConfirmClickListener extends DialogClickListener {
    private BaseGameActivity activity;

    LogoutConfirmClickListener(BaseGameActivity activity, Dialog dialog) {
        super(dialog);
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        GameManager.getInstance().setAlias("");
        BaseGameActivity.clearLoginAndLogout(this.activity);
        this.activity.finish();
    }
}
