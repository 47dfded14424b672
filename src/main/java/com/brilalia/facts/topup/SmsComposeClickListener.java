/*
 * Behaves the same as SmsComposeAltClickListener but serves the left-hand slot of each row. For
 * example, with chat name "player1", a body of "GOLD %user% X" sends "GOLD player1 X", and a body
 * of "GOLD " sends "GOLD player1".
 */
package com.brilalia.facts.topup;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;

import com.zenvevan.GameManager;
import com.brilalia.util.SmsPackage;

final class SmsComposeClickListener implements View.OnClickListener {
    private final SmsPackage sms;
    private SmsPackageFragment fragment;

    SmsComposeClickListener(SmsPackageFragment fragment, SmsPackage sms) {
        this.fragment = fragment;
        this.sms = sms;
    }

    public final void onClick(View v) {
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.putExtra("address", this.sms.serviceNumber);
        intent.putExtra("sms_body", this.sms.body.contains("%user%") ?this.sms.body.replace("%user%", GameManager.getInstance().getChatName()): this.sms.body + GameManager.getInstance().getChatName());
        intent.setType("vnd.android-dir/mms-sms");
        try { this.fragment.startActivity(intent);
        } catch (ActivityNotFoundException exc) { }
    }
}
