/*
 * A Runnable that shows the current activity's waiting dialog, using the stored message as its
 * text, each time it runs.
 */
package com.welvovex.ui.langquat;

import com.zenvevan.GameManager;

final class ChatSendTask implements Runnable {

    private final String message;

    ChatSendTask(String message) {
        super();
        this.message = message;
    }

    @Override
    public final void run() {
        GameManager.getCurrentActivity().showWaitingDialog(message);
    }
}
