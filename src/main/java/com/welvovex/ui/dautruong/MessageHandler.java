/*
 * Hands the activity to MessageHandlerBase and claims no custom message: handleCustomMessage
 * returns false for every message.
 */
package com.welvovex.ui.dautruong;

import android.os.Message;

import com.welvovex.ui.langquat.BaseGameActivity;
import com.welvovex.ui.langquat.MessageHandlerBase;

final class MessageHandler extends MessageHandlerBase {
	@Override
	public boolean handleCustomMessage(Message msg) {
		return false;
	}
	MessageHandler(ChatRomDT chatRoom, BaseGameActivity activity) {
		super(activity);
	}
	
}
