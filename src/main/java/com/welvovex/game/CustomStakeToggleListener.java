/*
 * Enables danhNuocBox unless game type 1 is checked, which matches CreateTableClickListener2,
 * where type 1 ignores that box.
 */
package com.welvovex.game;

import android.widget.RadioGroup;

final class CustomStakeToggleListener implements RadioGroup.OnCheckedChangeListener
{
	private CreateTableOption option;
	
	CustomStakeToggleListener(CreateTableOption option)
	{
		this.option = option;
	}
	
	@Override
	public final void onCheckedChanged(RadioGroup radiogroup, int i)
	{
		// The group's current state is read directly, so the callback's arguments are not used.
		int j = option.gameTypeGroup.getCheckedRadioButtonId();
		if(j == this.option.gameType1Button.getId())
		{
			this.option.danhNuocBox.setEnabled(false);
		} else
		{
			this.option.danhNuocBox.setEnabled(true);
		}
	}
}
