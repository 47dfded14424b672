/*
 * On a GameRoulette screen, resets the board, closes the password dialog if it is showing, and
 * toasts the message; nextSlot is reset for any screen.
 */
package com.brilalia.handler;

import com.welvovex.ui.langquat.BaseGameActivity;
import com.brilalia.game.roulette.GameRoulette;
import com.zenvevan.GameManager;

final class RouletteMessageTask implements Runnable {

    private final String message;

    RouletteMessageTask(String message) {
        this.message = message;
    }

    @Override
    public final void run() {
        try {
            if (BaseGameActivity.getInstance() instanceof GameRoulette) {
                GameRoulette activity = (GameRoulette) BaseGameActivity.getInstance();
                activity.resetBoard();
                if (activity.passwordDialog != null && activity.passwordDialog.isShowing()) {
                    activity.passwordDialog.dismiss();
                }
                activity.showToast(message);
            }
            // Inside the try after the screen handling, so an exception thrown above skips this
            // reset and is silently swallowed.
            GameManager.nextSlot = -1;
        } catch (Exception ex) {
        }
    }
}
