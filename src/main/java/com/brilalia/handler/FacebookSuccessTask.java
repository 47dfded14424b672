/*
 * Handles a successful Facebook step: resets the current screen if it is Resettable, refreshes
 * gift views on a SpecialFragmentActivity, closes the waiting dialog, and then shows a short
 * localized success toast.
 */
package com.brilalia.handler;

import android.widget.Toast;

import com.welvovex.ui.dautruong.SpecialFragmentActivity;
import com.welvovex.ui.langquat.BaseGameActivity;
import com.brilalia.listener.Resettable;
import com.zenvevan.GameManager;

import danhbaitienlen.choibai3c.bigkool2015.R;

final class FacebookSuccessTask implements Runnable {

    @Override
    public final void run() {
        if (BaseGameActivity.getInstance() instanceof Resettable) {
            ((Resettable) BaseGameActivity.getInstance()).reset();
        }
        if (BaseGameActivity.getInstance() instanceof SpecialFragmentActivity) {
            SpecialFragmentActivity activity = (SpecialFragmentActivity) BaseGameActivity.getInstance();
            activity.refreshGiftView();
        }
        // Dismissed unconditionally on GameManager's current activity, so the waiting dialog
        // closes whatever screen type is showing.
        GameManager.getCurrentActivity().dismissWaitingDialog();
        Toast.makeText(BaseGameActivity.getInstance(),
                GameManager.getCurrentActivity().getString(R.string.c3_fb_ok), Toast.LENGTH_SHORT)
                .show();
    }
}
