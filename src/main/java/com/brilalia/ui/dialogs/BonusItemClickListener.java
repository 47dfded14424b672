/*
 * Grid item handler that sends the daily bonus request only for the tapped position sessionCounter
 * + 1, and only while playerCount is positive and GameManager is not connected.
 */
package com.brilalia.ui.dialogs;

import android.view.View;
import android.widget.AdapterView;

import com.zenvevan.GameManager;

final class BonusItemClickListener implements AdapterView.OnItemClickListener
{
	BonusItemClickListener(DailyBonus dailyBonus)
	{
		super();
	}

	@Override
	public final void onItemClick(AdapterView adapterview, View view, int position, long l)
	{
		// For example, with sessionCounter 2 only position 3 sends the request.
		if (GameManager.sessionCounter + 1 == position && GameManager.playerCount > 0 && !GameManager.connected)
			GameManager.getInstance().sendDailyBonus(GameManager.sessionCounter);
	}
}
