/*
 * Reports a failed Facebook step as a short toast on the current BaseGameActivity instance, with
 * the localized text fetched through GameManager's current activity.
 */
package com.brilalia.handler;

import android.widget.Toast;

import com.welvovex.ui.langquat.BaseGameActivity;
import com.zenvevan.GameManager;

import danhbaitienlen.choibai3c.bigkool2015.R;

final class FacebookFailureTask implements Runnable {

    @Override
    public final void run() {
        Toast.makeText(BaseGameActivity.getInstance(),
                GameManager.getCurrentActivity().getString(R.string.c3_fb_failed), Toast.LENGTH_SHORT)
                .show();
    }
}
