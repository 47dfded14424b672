/*
 * Finishes the Setting activity on click; Setting attaches it to the view whose id is close.
 */
package com.brilalia.facts.setting;

import android.view.View;
import android.view.View.OnClickListener;

final class CloseClickListener implements OnClickListener {
	
	private Setting settingActivity;
	
	CloseClickListener(Setting settingActivity) {
		this.settingActivity = settingActivity;
	}

	@Override
	public final void onClick(View v) {
		this.settingActivity.finish();
	}

}
