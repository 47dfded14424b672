/*
 * Turns a tap in the avatar grid into an avatar-change request sent through GameManager.
 */
package com.brilalia.facts.personalInfo;

import android.view.View;
import android.widget.AdapterView;

import com.zenvevan.LQ;
import com.zenvevan.GameManager;
import com.zenvevan.GameType;

final class AvatarClickListener implements AdapterView.OnItemClickListener {
	AvatarClickListener(AvatarPickerFragment fragment) {
		super();
	}

	// Avatar ids start at 2 for langquat and at 1 for the other games.
	public final void onItemClick(AdapterView parent, View view, int position, long id) {
		// The offset matches the URLs built by AvatarPickerFragment, so position 0 is 2.png for
		// langquat and getAvatarUrl(1) otherwise. The same id is also stored in
		// GameManager.roundLimit.
		if (LQ.serverType == GameType.langquat) {
			GameManager.sendChangeAvatar(position + 2);
			GameManager.roundLimit = (position + 2);
		} else {
			GameManager.sendChangeAvatar(position + 1);
			GameManager.roundLimit = (position + 1);
		}
	}
}
