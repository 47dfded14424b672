/*
 * Starts SpecialFragmentActivity with the int extra "appcode" set to 12. It uses the home
 * activity's current messageId as the request code, so the result comes back to that activity's
 * onActivityResult.
 */
package com.welvovex.ui.fun52;

import android.content.Intent;
import android.view.View;

import com.welvovex.ui.dautruong.SpecialFragmentActivity;

final class HomeOptionAppCode12Listener implements View.OnClickListener {
    private HomeOption52Fun activity;

    HomeOptionAppCode12Listener(HomeOption52Fun activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Intent i = new Intent(activity, SpecialFragmentActivity.class);
        i.putExtra("appcode", 12);
        activity.startActivityForResult(i, activity.messageId);
    }
}
