/*
 * Message handler for the daily bonus screen that logs every message and finishes the DailyBonus
 * when msg.what is 247.
 */
package com.brilalia.ui.dialogs;

import android.os.Message;

import com.common.logging.Logger;
import com.welvovex.ui.langquat.BaseGameActivity;
import com.welvovex.ui.langquat.MessageHandlerBase;

final class BonusHandler extends MessageHandlerBase
{
	private DailyBonus bonus;

	BonusHandler(DailyBonus bonus, BaseGameActivity context)
	{
		super(context);
		this.bonus = bonus;
	}

	@Override
	public final boolean handleCustomMessage(Message msg)
	{
		try
		{
			Logger.log(3,"DAILY BONUS", "HANDLE MSG: " + msg.what);
			switch(msg.what)
			{
				case 247:
					bonus.finish();
					break;
				default:
					break;
			}
			// Every message is reported as consumed, handled or not; false comes back only when
			// logging or finishing throws.
			return true;
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
		return false;
	}
}
