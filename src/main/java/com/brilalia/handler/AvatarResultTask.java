/*
 * Reports the outcome of an avatar change using localized strings. On success it refreshes the
 * profile and the stored avatar URL, then shows the message as a dialog if the current screen
 * supports one.
 */
package com.brilalia.handler;

import com.welvovex.ui.langquat.BaseGameActivity;
import com.brilalia.facts.personalInfo.PersonalInfo;
import com.brilalia.listener.DialogFactory;
import com.zenvevan.GameManager;

import danhbaitienlen.choibai3c.bigkool2015.R;

final class AvatarResultTask implements Runnable {

    private final int result;

    AvatarResultTask(int result) {
        this.result = result;
    }

    @Override
    public final void run() {
        String message;
        BaseGameActivity activity = BaseGameActivity.getInstance();
        // Here zero means success, the reverse of the account setup and password result tasks in
        // this package.
        if (result == 0) {
            message = GameManager.getCurrentActivity().getString(R.string.c3_avatar_ok);
            if (activity instanceof PersonalInfo) {
                PersonalInfo personalInfo = (PersonalInfo) activity;
                personalInfo.refreshInfoFragment();
            }
            // Done whatever the screen type, so the stored value updates even when no PersonalInfo
            // screen is open.
            GameManager.getInstance().statusText = BaseGameActivity.getAvatarUrl(GameManager.roundLimit);
        } else {
            message = GameManager.getCurrentActivity().getString(R.string.c3_avatar_failed);
        }
        if (activity instanceof DialogFactory) {
            DialogFactory dialog = (DialogFactory) activity;
            dialog.createDialog(message);
        }
    }
}
