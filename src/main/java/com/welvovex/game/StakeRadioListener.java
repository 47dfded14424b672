/*
 * Keeps the left and right option groups mutually exclusive. Checking a button on this side clears
 * the left group, and the spinner is re-enabled after every change.
 */
package com.welvovex.game;

import android.widget.RadioGroup;

final class StakeRadioListener implements RadioGroup.OnCheckedChangeListener
{
	private CreateTableOption option;
	
	StakeRadioListener(CreateTableOption option)
	{
		this.option = option;
	}
	
	@Override
	public final void onCheckedChanged(RadioGroup group, int checkedId)
	{
		// A checkedId of -1 comes from a clear, so no other group is touched in that case.
		if(checkedId != -1)
		{
			// The listener is detached during clearCheck so that the left group's own listener
			// does not fire and clear this group in return. It is then restored.
			this.option.leftOptionGroup.setOnCheckedChangeListener(null);
			this.option.leftOptionGroup.clearCheck();		
			this.option.leftOptionGroup.setOnCheckedChangeListener(this.option.leftCheckListener);
		}
		
		option.enableSpinner();
	}
}
