/*
 * Opens the message dialog with whatever text the system message view currently shows, and does
 * nothing while that text is empty.
 */
package com.welvovex.ui.langquat;

import android.view.View;

final class SendTextClickListener implements View.OnClickListener {
    private BaseGameActivity activity;

    SendTextClickListener(BaseGameActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        String message = this.activity.systemMsgView.getText().toString();
        if (message.length() > 0) {
            this.activity.showMessageDialog(message, 1.0f, 0.4f);
        }
    }
}
