/*
 * Button handler that asks GameManager to send the daily bonus request with sessionCounter, but
 * only when playerCount is positive and connected is false.
 */
package com.brilalia.ui.dialogs;

import android.view.View;

import com.zenvevan.GameManager;

final class BonusButtonClickListener implements View.OnClickListener
{
	BonusButtonClickListener(DailyBonus dailyBonus)
	{
		super();
	}

	@Override
	public final void onClick(View view)
	{
		if(GameManager.playerCount > 0 && !GameManager.connected)
			GameManager.getInstance().sendDailyBonus(GameManager.sessionCounter);
	}
}
