/*
 * Handles the invite-off box. It stores the negated state under the nhanloimoi key in the current
 * activity's default shared preferences with a synchronous commit, mirrors it into
 * BaseGameActivity.acceptInvites and resyncs the boxes. A checked box means invites are refused.
 */
package com.brilalia.facts.setting;

import android.preference.PreferenceManager;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;

import com.welvovex.ui.langquat.BaseGameActivity;
import com.zenvevan.GameManager;

final class InviteOffCheckedListener implements OnCheckedChangeListener {
	
	private GeneralSettingsFragment fragment;
	
	InviteOffCheckedListener(GeneralSettingsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		PreferenceManager.getDefaultSharedPreferences(GameManager.getCurrentActivity()).edit().putBoolean("nhanloimoi", !isChecked).commit();
		BaseGameActivity.acceptInvites = !isChecked;
		this.fragment.syncCheckBoxes();
	}

}
