/*
 * Reacts to incoming SMS broadcasts by first requesting user info, then building SmsMessage
 * objects from the intent's pdus and joining their bodies. When a sender matches a service number
 * in any of GameManager's three recent package lists while a room is set, it requests user info
 * again and calls AppsFlyerLib.a. The joined text is then re-broadcast inside the app's package as
 * SMS_RECEIVED_ACTION with the extra named sms.
 */
package com.brilalia.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.SmsMessage;

import com.appsflyer.AppsFlyerLib;
import com.common.logging.Logger;
import com.welvovex.ui.langquat.BaseGameActivity;
import com.zenvevan.LQ;
import com.zenvevan.GameManager;

public class SMSReceiver extends BroadcastReceiver {

	private Intent lastIntent;
	private final String tag = getClass().getSimpleName().toString();
	/**
	 * Compares case-insensitively against serviceNumber in recentItemsU, then recentItemsV, then
	 * recentItemsW, returning true at the first match.
	 */
	private static boolean isPaymentNumber (String phone)
	{
		for (int i = 0; i < GameManager.recentItemsU.size(); i++)
		{
			SmsPackage item = (SmsPackage) GameManager.recentItemsU.get(i);
			if (item.serviceNumber.equalsIgnoreCase(phone))
			{
				return true;
			}
		}
		for (int i = 0; i < GameManager.recentItemsV.size(); i++)
		{
			SmsPackage item = (SmsPackage) GameManager.recentItemsV.get(i);
			if (item.serviceNumber.equalsIgnoreCase(phone))
			{
				return true;
			}
		}
		for (int i = 0; i < GameManager.recentItemsW.size(); i++)
		{
			SmsPackage item = (SmsPackage) GameManager.recentItemsW.get(i);
			if (item.serviceNumber.equalsIgnoreCase(phone))
			{
				return true;
			}
		}
		return false;
	}
	@Override
	public void onReceive(Context context, Intent intent){
		lastIntent = intent;
		String action = intent.getAction();
		Logger.log(4, tag, "sms comming");
		try
		{
			// If this request throws, the message is dropped and nothing is broadcast.
			GameManager.requestUserInfo();
		}
		catch (Exception e)
		{
			return;
		}
		// Any other action is ignored, but only after the request above has already been made.
		if (!action.equals("android.provider.Telephony.SMS_RECEIVED"))
		{
			return;
		}
		//---retrieve the SMS message received---
		Object[] pdus = (Object[]) lastIntent.getSerializableExtra("pdus");

		byte[][] pduObjs = new byte[pdus.length][];

		for (int i = 0; i < pdus.length; i++) {
			pduObjs[i] = (byte[]) pdus[i];
		}
		byte[][] pdu = new byte[pduObjs.length][];

		int pduCount = pdu.length;
		SmsMessage[] msgs = new SmsMessage[pduCount];

		for (int i = 0; i < pduCount; i++) {
			pdu[i] = pduObjs[i];
			msgs[i] = SmsMessage.createFromPdu(pdu[i]);
		}
		String msgBody = "";
		if (msgs != null)
		{

			// Bodies accumulate, so each log line and the final extra hold every part read so far,
			// each ending in a newline.
			for(int i=0; i < msgs.length; i++)
			{

				String msg_from = msgs[i].getOriginatingAddress();
				msgBody +=msgs[i].getMessageBody().toString();
				msgBody +="\n";

				Logger.log(4, tag, "from : " + msg_from + "  message : " + msgBody);
				if (GameManager.gameId > 0 && GameManager.getInstance().getUserId() > 0)
				{
					GameManager.requestUserInfo();
				}
				if (isPaymentNumber(msg_from) && LQ.currentRoom.length() > 0)
				{
					if (BaseGameActivity.getInstance() != null)
					{
						GameManager.requestUserInfo();
						AppsFlyerLib.a(BaseGameActivity.getInstance(), "purchase", "sms " + msg_from);
					}
				}
			}         
		}

		//---send a broadcast intent with the received text---
		Intent broadcastIntent = new Intent();
		broadcastIntent.setAction("SMS_RECEIVED_ACTION");
		// Restricting the broadcast to this package keeps it from being delivered to other apps.
		broadcastIntent.setPackage(context.getPackageName());
		broadcastIntent.putExtra("sms", msgBody);
		context.sendBroadcast(broadcastIntent); 
	}

}
