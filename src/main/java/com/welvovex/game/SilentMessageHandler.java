package com.welvovex.game;

import android.os.Message;

import com.welvovex.ui.langquat.BaseGameActivity;
import com.welvovex.ui.langquat.MessageHandlerBase;

/**
 * Handler that declines every custom message by returning false.
 */
final class SilentMessageHandler extends MessageHandlerBase
{
	SilentMessageHandler(GameActivity activity, BaseGameActivity baseActivity)
	{
		super(baseActivity);
	}

	@Override
	public final boolean handleCustomMessage(Message msg)
	{
		return false;
	}
}
