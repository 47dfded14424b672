/*
 * On a click of btn2 on the general settings page, passes the fragment's host activity to
 * BaseGameActivity.clearLoginAndLogout.
 */
package com.brilalia.facts.setting;

import android.view.View;
import android.view.View.OnClickListener;

import com.welvovex.ui.langquat.BaseGameActivity;

final class FirstButtonClickListener implements OnClickListener {
	
	private GeneralSettingsFragment fragment;
	
	FirstButtonClickListener(GeneralSettingsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View v) {
		// getActivity() returns null if the fragment is not attached when the click arrives.
		BaseGameActivity.clearLoginAndLogout(this.fragment.getActivity());				
	}
	
}
