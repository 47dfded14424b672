/*
 * Supplies the mail dialog's Handler callback; its custom-message hook reports every message as
 * not handled by returning false.
 */
package com.welvovex.ui.threeC;

import android.os.Message;

import com.welvovex.ui.langquat.BaseGameActivity;
import com.welvovex.ui.langquat.MessageHandlerBase;

final class NullHandlerCallback extends MessageHandlerBase {

	NullHandlerCallback(DialogReadingMail3C dialogReadingMail3C,
			BaseGameActivity baseGameActivity) {
		super(baseGameActivity);

	}

	@Override
	public final boolean handleCustomMessage(Message msg) {
		return false;

	}
}
