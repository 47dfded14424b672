/*
 * Closes the registration screen by finishing RegisterActivity when the close image is tapped;
 * typed fields are discarded.
 */
package com.welvovex.ui.fun52;

import android.view.View;

final class CloseClickListener
implements View.OnClickListener {
    private RegisterActivity activity;

    CloseClickListener(RegisterActivity registerActivity) {
        this.activity = registerActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
