/*
 * Passes a password-related message to the current screen. A DialogAdvancePassword toasts it and
 * closes, a PersonalInfo shows it through showMessage, and any other screen leaves it unused.
 */
package com.brilalia.handler;

import android.app.Activity;

import com.welvovex.ui.langquat.BaseGameActivity;
import com.brilalia.facts.personalInfo.PersonalInfo;
import com.zenvevan.GameManager;
import com.brilalia.ui.dialogs.DialogAdvancePassword;

final class PersonalInfoPasswordMessageTask implements Runnable {

    private final String message;

    PersonalInfoPasswordMessageTask(String message) {
        this.message = message;
    }

    @Override
    public final void run() {
        // Cleared first, so the reset holds no matter which screen type, if any, handles the
        // message.
        GameManager.nextSlot = -1;
        Activity activity = BaseGameActivity.getInstance();
        if (activity instanceof DialogAdvancePassword) {
            BaseGameActivity.getInstance().showToast(message);
            activity.finish();
        } else if (activity instanceof PersonalInfo) {
            PersonalInfo fragment = (PersonalInfo) activity;
            fragment.showMessage(message);
        }
    }
}
