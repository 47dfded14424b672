/*
 * Handles btn1 on the general settings page by passing the host FragmentActivity to
 * BaseGameActivity.restartToLogin. getActivity() is null when the fragment is not attached.
 */
package com.brilalia.facts.setting;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.View.OnClickListener;

import com.welvovex.ui.langquat.BaseGameActivity;

final class ThirdButtonClickListener implements OnClickListener {
	
	private GeneralSettingsFragment fragment;
	
	ThirdButtonClickListener(GeneralSettingsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View v) {
		FragmentActivity actMain = this.fragment.getActivity();
		BaseGameActivity.restartToLogin(actMain);	
	}
	
}
