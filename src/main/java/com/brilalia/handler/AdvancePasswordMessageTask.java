/*
 * Delivers a password-step message to the current screen. A DialogAdvancePassword screen shows it
 * as a toast and is then closed, a PersonalInfo screen shows it inline, and a screen of any other
 * type ignores it.
 */
package com.brilalia.handler;

import android.app.Activity;

import com.welvovex.ui.langquat.BaseGameActivity;
import com.brilalia.facts.personalInfo.PersonalInfo;
import com.zenvevan.GameManager;
import com.brilalia.ui.dialogs.DialogAdvancePassword;

final class AdvancePasswordMessageTask implements Runnable {

    private final String message;

    AdvancePasswordMessageTask(String message) {
        this.message = message;
    }

    @Override
    public final void run() {
        // Reset before the type checks, so it happens even when no matching screen is showing.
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
