/*
 * Asks GameManager's current activity to refresh when it implements Refreshable, and does nothing
 * otherwise; this task does not consult BaseGameActivity.getInstance().
 */
package com.brilalia.handler;

import com.brilalia.listener.Refreshable;
import com.zenvevan.GameManager;

final class RefreshGameTask2 implements Runnable {

    @Override
    public final void run() {
        if (GameManager.getCurrentActivity() instanceof Refreshable) {
            Refreshable refreshable = (Refreshable) GameManager.getCurrentActivity();
            refreshable.refresh();
        }
    }
}
