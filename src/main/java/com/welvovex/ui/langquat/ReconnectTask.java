/*
 * A Runnable that only dismisses the current activity's waiting dialog when run.
 */
package com.welvovex.ui.langquat;

import com.zenvevan.GameManager;

final class ReconnectTask implements Runnable {

    @Override
    public final void run() {
        GameManager.getCurrentActivity().dismissWaitingDialog();
    }
}
