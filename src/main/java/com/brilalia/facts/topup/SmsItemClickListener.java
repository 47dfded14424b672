/*
 * Opens the device's SMS composer for one package. On a click it builds a VIEW intent with the
 * package's service number as the address and a body that carries the player's chat name, then
 * starts it through the owning fragment.
 */
package com.brilalia.facts.topup;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;

import com.zenvevan.GameManager;
import com.brilalia.util.SmsPackage;

final class SmsItemClickListener
    implements android.view.View.OnClickListener
{

    SmsItemClickListener(SmsCardFragment napSms2, SmsPackage smsItem)
    {
    	owner = napSms2;
    	item = smsItem;
    }

    @Override
    public final void onClick(View view)
    {
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.putExtra("address", item.serviceNumber);
        String s = item.body;
        // A %user% placeholder is replaced by the chat name. Without one, the name is appended
        // right after the body, so a body of NAP becomes NAP followed directly by the name.
        if(item.body.contains("%user%"))
        {
            s = item.body.replace("%user%", GameManager.getInstance().getChatName());
        } else
        {
            s = (new StringBuilder(String.valueOf(item.body))).append(GameManager.getInstance().getChatName()).toString();
        }
        intent.putExtra("sms_body", s );
        intent.setType("vnd.android-dir/mms-sms");
        // If no app can take the intent, the click does nothing.
        try
        {
            owner.startActivity(intent);
        }
        catch(ActivityNotFoundException activitynotfoundexception) { }
    }

    private final SmsPackage item;
	private SmsCardFragment owner;
}
