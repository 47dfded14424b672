/*
 * Dispatches a home-menu tap by its button id. Ids 1004, 1003 and 9006 open screen 13, screen 15
 * or the roulette activity unless disabled. Id 1000 always opens screen 17, and -1 only shows the
 * not-ready toast. Any other id is handed to getIpToLogin. Screens 13 and 15 also receive the
 * activity's messageId.
 */
package com.welvovex.ui.fun52;

import android.view.View;

import com.brilalia.game.roulette.GameRoulette;
import com.zenvevan.LQ;

import danhbaitienlen.choibai3c.bigkool2015.R;

/**
 * Maps home buttons to screens. IDs found in LQ.tableList show a "not ready" toast instead.
 */
final class HomeOptionClickListener
implements View.OnClickListener {
    /**
     * Set once at construction, so each button needs its own listener instance.
     */
    private final int buttonId;
    private HomeOption52Fun activity;

    HomeOptionClickListener(HomeOption52Fun homeOption52Fun, int n) {
        this.activity = homeOption52Fun;
        this.buttonId = n;
    }

    @Override
    public final void onClick(View view) {
        if (this.buttonId == 1004) {
            if (LQ.tableList.contains(1004)) {
                this.activity.showToast(this.activity.getString(R.string.chuc_nang_dang_hoan_thien));
                return;
            }
            this.activity.openAppScreen(13, this.activity.messageId);
            return;
        }
        if (this.buttonId == 1003) {
            if (LQ.tableList.contains(1003)) {
                this.activity.showToast(this.activity.getString(R.string.chuc_nang_dang_hoan_thien));
                return;
            }
            this.activity.openAppScreen(15, this.activity.messageId);
            return;
        }
        if (this.buttonId == 9006) {
            if (LQ.tableList.contains(9006)) {
                this.activity.showToast(this.activity.getString(R.string.chuc_nang_dang_hoan_thien));
                return;
            }
            this.activity.openActivity(GameRoulette.class);
            return;
        }
        // 1000 skips the tableList check and opens screen 17 with argument 1.
        if (this.buttonId == 1000) {
            this.activity.openAppScreen(17, 1);
            return;
        }
        if (this.buttonId == -1) {
            this.activity.showToast(this.activity.getString(R.string.chuc_nang_dang_hoan_thien));
            return;
        }
        // Any other id reaches getIpToLogin without the tableList check, even if it is listed
        // there.
        this.activity.getIpToLogin(this.buttonId);
    }
}
