package com.welvovex.game;

import android.os.Message;

import com.welvovex.ui.langquat.BaseGameActivity;
import com.welvovex.ui.langquat.MessageHandlerBase;

/**
 * Handler of the table's custom messages: 700 (the settings screen's table button) opens the
 * table settings with the stake, kept in the table's dialog for the server's stakes. Every
 * custom message returns false.
 */
final class SilentMessageHandler extends MessageHandlerBase
{
	private final GameActivity activity;

	SilentMessageHandler(GameActivity activity, BaseGameActivity baseActivity)
	{
		super(baseActivity);
		this.activity = activity;
	}

	@Override
	public final boolean handleCustomMessage(Message msg)
	{
		if (msg.what == 700) {
			activity.dialog = new com.welvovex.ui.dautruong.CreateTableDialog(activity, activity.controller.bet);
			activity.dialog.show();
		}
		return false;
	}
}
