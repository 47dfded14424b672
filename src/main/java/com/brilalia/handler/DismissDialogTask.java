/*
 * Signals readiness by calling onReady when the current screen implements ReadyListener; any
 * exception from that check or call is swallowed.
 */
package com.brilalia.handler;

import com.welvovex.ui.langquat.BaseGameActivity;
import com.brilalia.listener.ReadyListener;

final class DismissDialogTask implements Runnable {

    @Override
    public final void run() {
        try {
            if (BaseGameActivity.getInstance() instanceof ReadyListener) {
                ((ReadyListener) BaseGameActivity.getInstance()).onReady();
            }
        } catch (Exception ex) {
        }
    }
}
