/*
 * Turns an account setup result code into a user message for the screen that
 * BaseGameActivity.getInstance() reports as current. The message is shown only if that screen can
 * build dialogs.
 */
package com.brilalia.handler;

import com.welvovex.ui.langquat.BaseGameActivity;
import com.brilalia.facts.personalInfo.PersonalInfo;
import com.brilalia.listener.DialogFactory;

final class AccountSetupResultTask implements Runnable {

    private final int result;

    AccountSetupResultTask(int result) {
        this.result = result;
    }

    @Override
    public final void run() {
        String message;
        BaseGameActivity activity = BaseGameActivity.getInstance();
        // Only exactly zero counts as failure. Any other value, including a negative one, takes
        // the success path, which first commits the info fragment when the screen is a
        // PersonalInfo.
        if (result == 0) {
            message = "Thiết lập tài khoản thất bại.";
        } else {
            if (activity instanceof PersonalInfo) {
                PersonalInfo fragment = (PersonalInfo) activity;
                fragment.commitInfoFragment();
            }
            message = "Thiết lập tài khoản thành công!";
        }
        if (activity instanceof DialogFactory) {
            DialogFactory factory = (DialogFactory) activity;
            factory.createDialog(message);
        }
    }
}
