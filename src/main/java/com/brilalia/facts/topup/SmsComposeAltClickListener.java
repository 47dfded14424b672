/*
 * Opens the device's SMS composer, filled in with a package's service number and message body, for
 * the right-hand slot of each SmsPackageFragment row. The player's chat name replaces every %user%
 * in the body, or is appended to the end when there is none. If no app handles the intent, the tap
 * is silently ignored.
 */
package com.brilalia.facts.topup;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;

import com.zenvevan.GameManager;
import com.brilalia.util.SmsPackage;

final class SmsComposeAltClickListener implements View.OnClickListener {
    private final SmsPackage sms;
    private SmsPackageFragment fragment;

    SmsComposeAltClickListener(SmsPackageFragment fragment, SmsPackage sms) {
        this.fragment = fragment;
        this.sms = sms;
    }

    public final void onClick(View v) {
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.putExtra("address", this.sms.serviceNumber);
        intent.putExtra("sms_body", this.sms.body.contains("%user%") ?
                this.sms.body.replace("%user%", GameManager.getInstance().getChatName()): this.sms.body +
                GameManager.getInstance().getChatName());
        intent.setType("vnd.android-dir/mms-sms");
        try { this.fragment.startActivity(intent);
        } catch (ActivityNotFoundException exc) { }
    }
}
