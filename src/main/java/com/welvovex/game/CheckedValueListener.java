/*
 * Records the value of the option button that was checked last in CreateTableOption.selectedIndex,
 * which CreateTableClickListener2 reads as the pot size.
 */
package com.welvovex.game;

import android.widget.CompoundButton;

final class CheckedValueListener implements CompoundButton.OnCheckedChangeListener
{
	private CreateTableOption option;
	private final int value;
	
	CheckedValueListener(CreateTableOption option, int value)
	{
		this.option = option;
		this.value = value;
	}
	
	@Override
	public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
	{
		// Unchecks are ignored, so the previously checked value stays until another button is
		// checked.
		if (isChecked)
		{
			option.selectedIndex = value;
		}
	}

}
