/*
 * Bonus click handler: while GameManager is not connected it sends the daily bonus request and
 * sets bonusClaimed on the DailyBonus, otherwise it just finishes that screen.
 */
package com.brilalia.ui.dialogs;

import android.view.View;

import com.zenvevan.GameManager;

final class BonusClickListener implements View.OnClickListener
{
	private DailyBonus bonus;
	
	BonusClickListener(DailyBonus bonus)
	{
		this.bonus = bonus;
	}

	@Override
	public final void onClick(View v)
	{
		if(!GameManager.connected)
		{
			GameManager.getInstance().sendDailyBonus(GameManager.sessionCounter);
			bonus.bonusClaimed = true;
		}
		else
			bonus.finish();
	}
}
