/*
 * Reports a password change outcome with localized strings and shows it as a dialog on screens
 * that implement DialogFactory.
 */
package com.brilalia.handler;

import com.welvovex.ui.dautruong.SpecialFragmentActivity;
import com.welvovex.ui.langquat.BaseGameActivity;
import com.brilalia.facts.personalInfo.PersonalInfo;
import com.brilalia.listener.DialogFactory;
import com.zenvevan.GameManager;

import danhbaitienlen.choibai3c.bigkool2015.R;

final class PassResultTask implements Runnable {

    private final int result;

    PassResultTask(int result) {
        this.result = result;
    }

    @Override
    public final void run() {
        String message;
        BaseGameActivity activity = BaseGameActivity.getInstance();
        // Zero means failure; any other value is treated as success.
        if (result == 0) {
            message = GameManager.getCurrentActivity().getString(R.string.c3_pass_failed);
        } else {
            message = GameManager.getCurrentActivity().getString(R.string.c3_pass_ok);
            // The two checks are independent, so a screen that is both a PersonalInfo and a
            // SpecialFragmentActivity gets its info refreshed and its account info saved.
            if (activity instanceof PersonalInfo) {
                PersonalInfo fragment = (PersonalInfo) activity;
                fragment.refreshInfoFragment();
            }
            if (activity instanceof SpecialFragmentActivity) {
                SpecialFragmentActivity specialActivity = (SpecialFragmentActivity) activity;
                specialActivity.saveAccountInfo();
            }
        }
        // This step sits outside the branch, so failure and success messages both reach the same
        // DialogFactory path.
        if (activity instanceof DialogFactory) {
            DialogFactory factory = (DialogFactory) activity;
            factory.createDialog(message);
        }
    }
}
