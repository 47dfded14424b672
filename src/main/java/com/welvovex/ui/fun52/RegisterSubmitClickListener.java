/*
 * Validates the registration fields and starts sign-up. All three fields must be non-empty and the
 * two passwords must match; otherwise a dialog explains and nothing is sent. On success it stores
 * the account, user id 1 and the password in GameManager and sets registerPending. It then starts
 * the default connection.
 */
package com.welvovex.ui.fun52;

import android.text.TextUtils;
import android.view.View;

import com.zenvevan.GameManager;

final class RegisterSubmitClickListener
implements View.OnClickListener {
    private RegisterActivity activity;

    RegisterSubmitClickListener(RegisterActivity registerActivity) {
        this.activity = registerActivity;
    }

    @Override
    public final void onClick(View view) {
        // Null means the field was never edited; a field typed in and then cleared holds "".
        if (TextUtils.isEmpty(activity.account) || TextUtils.isEmpty(activity.password) || TextUtils.isEmpty(activity.confirmPassword)) {
            activity.createDialog("Bạn cần nhập đầy đủ thông tin.");
            return;
        }
        // The comparison is exact and case-sensitive, with no trimming, so a trailing space counts
        // as a mismatch.
        if (!activity.password.equals(activity.confirmPassword)) {
            activity.createDialog("Mật khẩu chưa khớp!");
            return;
        }
        GameManager.getInstance().setUsername(activity.account);
        GameManager.getInstance().setUserId(1);
        GameManager.serverKey = activity.password;
        // Set before connectDefault, so the flag is already up when the connection starts.
        GameManager.registerPending = true;
        activity.connectDefault();
    }
}
