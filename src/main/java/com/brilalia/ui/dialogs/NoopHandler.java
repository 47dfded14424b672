/*
 * Message handler for DialogAdvancePassword that reports every custom message as not handled. The
 * dialog argument is not kept.
 */
package com.brilalia.ui.dialogs;

import android.os.Message;

import com.welvovex.ui.langquat.BaseGameActivity;
import com.welvovex.ui.langquat.MessageHandlerBase;

final class NoopHandler extends MessageHandlerBase
{
	NoopHandler(DialogAdvancePassword dialogAdvancePassword, BaseGameActivity baseactivity)
	{
		super(baseactivity);
	}

	@Override
	public final boolean handleCustomMessage(Message msg)
	{
		return false;
	}
}
