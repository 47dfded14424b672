/*
 * Opens YanivPreferencesScreen from the home screen with the boolean extra "ingame" set to false.
 * It uses plain startActivity, so no result comes back to the home activity.
 */
package com.welvovex.ui.fun52;

import android.content.Intent;
import android.view.View;

import com.welvovex.ui.langquat.YanivPreferencesScreen;

final class HomeOptionPreferencesListener implements View.OnClickListener {
    private HomeOption52Fun activity;

    HomeOptionPreferencesListener(HomeOption52Fun activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Intent i = new Intent(activity, YanivPreferencesScreen.class);
        i.putExtra("ingame", false);
        activity.startActivity(i);
    }
}
