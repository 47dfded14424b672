/*
 * Dismisses its dialog on click. It also finishes the DailyBonus screen once bonusClaimed has been
 * set, which BonusClickListener does.
 */
package com.brilalia.ui.dialogs;

import android.app.Dialog;
import android.view.View;

final class DialogDismissClickListener extends DialogClickListener
{
	private DailyBonus bonus;

	DialogDismissClickListener(DailyBonus bonus, Dialog dialog)
	{
		super(dialog);
		this.bonus = bonus;
	}

	@Override
	public final void onClick(View view)
	{
		dialog.dismiss();
		if(bonus.bonusClaimed)
			bonus.finish();
	}
}
