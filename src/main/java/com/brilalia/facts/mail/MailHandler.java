/*
 * Routes handler messages for a MailBox. Codes 20, 21 and 22 show the JSON page in obj with arg1,
 * code 5 re-requests the current page, and code 31 adds arg1 coins, reloads the page and shows the
 * amount in a toast with the brand name.
 */
package com.brilalia.facts.mail;

import android.os.Message;

import com.welvovex.ui.langquat.BaseGameActivity;
import com.welvovex.ui.langquat.MessageHandlerBase;
import com.zenvevan.LQ;
import com.zenvevan.GameManager;

import org.json.JSONArray;

final class MailHandler extends MessageHandlerBase {
	private MailBox mailBox;

	MailHandler(MailBox m1, BaseGameActivity a1) {
		super(a1);
		this.mailBox = m1;
	}

	@Override
	public final boolean handleCustomMessage(Message msg) {
		if (msg.what == 20) {
			mailBox.showMailPage((JSONArray)msg.obj, msg.arg1);
		} else if (msg.what == 21) {
			mailBox.showMailPage((JSONArray)msg.obj, msg.arg1);
		} else if (msg.what == 22) {
			mailBox.showMailPage((JSONArray)msg.obj, msg.arg1);
		} else if (msg.what == 5) {
			mailBox.requestMailPage(mailBox.mailType, mailBox.pageIndex);
		} else if (msg.what == 31) {
			GameManager.getInstance().addCoins(msg.arg1);
			mailBox.requestMailPage(mailBox.mailType, mailBox.pageIndex);
			mailBox.showToast("Bạn vừa nhận được " + msg.arg1 + LQ.getBrandName());
		}
		return false;
	}
}
