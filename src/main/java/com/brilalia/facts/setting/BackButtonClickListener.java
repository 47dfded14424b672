/*
 * Finishes the Setting activity when the close button is clicked, through BaseClickListener's
 * handleClick hook; Setting attaches it to btnClose.
 */
package com.brilalia.facts.setting;

import android.view.View;

import com.brilalia.util.BaseClickListener;

final class BackButtonClickListener extends BaseClickListener {
	private Setting settingActivity;
	
	BackButtonClickListener(Setting settingActivity) {
		super();
		this.settingActivity = settingActivity;
	}

	@Override
	public final void handleClick(View v) {
		this.settingActivity.finish();
	}
}
