/*
 * Opens RegisterActivity from the login screen with request code 1002, so its result comes back
 * under that code.
 */
package com.welvovex.ui.fun52;

import android.view.View;

final class RegisterClickListener
implements View.OnClickListener {
    private Login52Fun activity;

    RegisterClickListener(Login52Fun login52Fun) {
        this.activity = login52Fun;
    }

    @Override
    public final void onClick(View view) {
        activity.openActivityForResult(RegisterActivity.class, 1002);
    }
}
