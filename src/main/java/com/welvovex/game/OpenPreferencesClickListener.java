package com.welvovex.game;

import android.content.Intent;
import android.view.View;

import com.welvovex.ui.langquat.YanivPreferencesScreen;

/**
 * Opens the preferences screen in-game, only when the local player has a seat.
 */
final class OpenPreferencesClickListener implements View.OnClickListener {

    private GameActivity activity;

    OpenPreferencesClickListener(GameActivity c3xocdiaLangquatActivity) {
        this.activity = c3xocdiaLangquatActivity;
    }

    @Override
    public final void onClick(final View view)
    {
        if (activity.controller.mySeat != null)
        {
            final Intent prefsActivity = new Intent(activity, YanivPreferencesScreen.class);
 
            // Logout is allowed only while viewing or waiting.
            prefsActivity.putExtra("canLogout", activity.controller.getState() == TableState.VIEWING || activity.controller.getState() == TableState.WAITING);
            prefsActivity.putExtra("ingame", true);
            
            // The settings flag is added only for an XocDiaTable in WAITING when the stake is not
            // 5.
            if(activity.controller.currentSeat instanceof XocDiaTable && activity.controller.getState() == TableState.WAITING && activity.controller.bet != 5)
            	prefsActivity.putExtra("setting_visible", true);
            
            activity.startActivity(prefsActivity);
        }
    }

}
