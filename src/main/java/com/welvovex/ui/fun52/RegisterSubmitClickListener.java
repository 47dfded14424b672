package com.welvovex.ui.fun52;

import android.view.View;

import com.zenvevan.GameManager;

/**
 * Validates the form, then connects with registerPending set.
 */
final class RegisterSubmitClickListener
implements View.OnClickListener {
    private RegisterActivity activity;

    RegisterSubmitClickListener(RegisterActivity registerActivity) {
        this.activity = registerActivity;
    }

    @Override
    public final void onClick(View view) {
        // Null means the field was never edited. A field typed in and then cleared holds "" and
        // passes this check.
        if (activity.account == null || activity.password == null || activity.confirmPassword == null) {
            activity.createDialog("Bạn cần nhập đầy đủ thông tin.");
            return;
        }
        // Passwords are compared exactly, including case and spaces.
        if (!activity.password.equals(activity.confirmPassword)) {
            activity.createDialog("Mật khẩu chưa khớp!");
            return;
        }
        GameManager.getInstance().setUsername(activity.account);
        GameManager.getInstance().setUserId(1);
        GameManager.serverKey = activity.password;
        // Set before connecting so the connection step knows this is a registration.
        GameManager.registerPending = true;
        activity.connectDefault();
    }
}
