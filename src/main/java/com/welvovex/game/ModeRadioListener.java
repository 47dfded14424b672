/*
 * Keeps the left and right option groups mutually exclusive. Checking a button on this side clears
 * the right group, and the spinner is re-enabled after every change.
 */
package com.welvovex.game;

import android.widget.RadioGroup;

final class ModeRadioListener implements RadioGroup.OnCheckedChangeListener
{
	private CreateTableOption option;
	
	ModeRadioListener(CreateTableOption option)
	{
		this.option = option;
	}
	@Override
	public final void onCheckedChanged(RadioGroup group, int checkedId)
	{
		if (checkedId != -1)
		{
			// The listener is detached during clearCheck so that the right group's own listener
			// does not fire and clear this group in return. It is then restored.
			this.option.rightOptionGroup.setOnCheckedChangeListener(null);
			this.option.rightOptionGroup.clearCheck();
			this.option.rightOptionGroup.setOnCheckedChangeListener(this.option.rightCheckListener);	
		}		
		
		option.enableSpinner();
	}
}
