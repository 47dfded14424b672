/*
 * A Runnable that, when run, closes the current activity's waiting dialog and then shows the
 * stored message as a toast on that same activity.
 */
package com.welvovex.ui.langquat;

import com.zenvevan.GameManager;

final class ChatSendLeaveTask implements Runnable {

    private final String message;

    ChatSendLeaveTask(String message) {
        super();
        this.message = message;
    }

    @Override
    public final void run() {
        GameManager.getCurrentActivity().dismissWaitingDialog();
        GameManager.getCurrentActivity().showToast(this.message);
    }
}
