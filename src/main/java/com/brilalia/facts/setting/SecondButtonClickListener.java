/*
 * Handles btn3 on the general settings page by passing the fragment's host activity, as a Context,
 * to BaseGameActivity.logoutAndShutdown.
 */
package com.brilalia.facts.setting;

import android.content.Context;
import android.view.View;
import android.view.View.OnClickListener;

import com.welvovex.ui.langquat.BaseGameActivity;

final class SecondButtonClickListener implements OnClickListener {
	
	private GeneralSettingsFragment fragment;
	
	SecondButtonClickListener(GeneralSettingsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View v) {//dang xuat game
		BaseGameActivity.logoutAndShutdown((Context)this.fragment.getActivity());
	}
	
}
