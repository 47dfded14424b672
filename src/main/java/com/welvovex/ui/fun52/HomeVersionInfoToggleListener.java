/*
 * Toggles a diagnostic line on the home activity. Filling the line builds it from five parts: the
 * package name, the installed versionName, AppConfig's app id, the "ads_count" int from default
 * shared preferences (0 if absent), and the activity's referrer text. Returning true consumes the
 * long press, so no click fires after it.
 */
package com.welvovex.ui.fun52;

import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.preference.PreferenceManager;
import android.view.View;

import com.welvovex.alarmservices.AppConfig;

final class HomeVersionInfoToggleListener implements View.OnLongClickListener {
    private HomeOption52Fun activity;

    HomeVersionInfoToggleListener(HomeOption52Fun activity) {
        this.activity = activity;
    }

    // Long press shows or hides the package, version and ads info line
    @Override
    public final boolean onLongClick(View v) {
        // Only GONE counts as hidden. A line that is INVISIBLE takes the else branch and becomes
        // GONE, so it needs a second long press to appear.
        if (activity.infoText.getVisibility() == View.GONE) {
            SharedPreferences sharedPref = PreferenceManager
                    .getDefaultSharedPreferences(activity);
            PackageManager pm = activity.getPackageManager();
            // The version stays "unknown" if the package manager cannot find this app's own
            // package name.
            String version = "unknown";
            try {
                PackageInfo pkginfo = pm.getPackageInfo(activity.getPackageName(), 0);
                version = pkginfo.versionName;
            } catch (PackageManager.NameNotFoundException e1) {
                e1.printStackTrace();
            }
            activity.infoText.setVisibility(View.VISIBLE);
            activity.infoText.setText(activity.getPackageName()
                    + " version: " + version + " adsID: "
                    + AppConfig.getAppId()
                    + " count: " + sharedPref.getInt("ads_count", 0)
                    + " ref: " + activity.getReferrerText());
        } else {
            activity.infoText.setVisibility(View.GONE);
        }
        return true;
    }
}
