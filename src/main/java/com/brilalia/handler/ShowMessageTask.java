/*
 * Shows the given message as a toast on the current BaseGameActivity instance, without checking
 * the screen type.
 */
package com.brilalia.handler;

import com.welvovex.ui.langquat.BaseGameActivity;

final class ShowMessageTask implements Runnable {

    private final String message;

    ShowMessageTask(String message) {
        this.message = message;
    }

    @Override
    public final void run() {
        BaseGameActivity.getInstance().showToast(message);
    }
}
