/*
 * Opens SpecialFragmentActivity with appcode 21 for a result, keyed by the home activity's
 * messageId. If LQ.tableList contains 1001, it opens nothing and only shows a toast with the
 * chuc_nang_dang_hoan_thien string.
 */
package com.welvovex.ui.fun52;

import android.content.Intent;
import android.view.View;

import com.welvovex.ui.dautruong.SpecialFragmentActivity;
import com.zenvevan.LQ;

import danhbaitienlen.choibai3c.bigkool2015.R;

final class HomeOptionSpecialListener implements View.OnClickListener {
    private HomeOption52Fun activity;

    HomeOptionSpecialListener(HomeOption52Fun activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (LQ.tableList.contains(1001)) {
            activity.showToast(activity.getString(R.string.chuc_nang_dang_hoan_thien));
        } else {
            Intent i = new Intent(activity, SpecialFragmentActivity.class);
            i.putExtra("appcode", 21);
            activity.startActivityForResult(i, activity.messageId);
        }
    }
}
