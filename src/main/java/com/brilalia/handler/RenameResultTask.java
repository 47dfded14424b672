/*
 * Delivers a rename result code to the current screen. RenameDialog passes it to goToGame and
 * PersonalInfo sends it to its profile fragment; any other screen only shows a short fixed toast.
 */
package com.brilalia.handler;

import android.widget.Toast;

import com.welvovex.ui.langquat.BaseGameActivity;
import com.brilalia.facts.personalInfo.PersonalInfo;
import com.brilalia.ui.dialogs.RenameDialog;

final class RenameResultTask implements Runnable {

	@Override
	public final void run() {
		BaseGameActivity baseGameActivity = BaseGameActivity.getInstance();
		if (baseGameActivity instanceof RenameDialog) {
			((RenameDialog) baseGameActivity).goToGame(resultCode);
		} else if (baseGameActivity instanceof PersonalInfo) {
			((PersonalInfo) baseGameActivity).sendToProfileFragment(resultCode);
		} else {
			Toast.makeText(baseGameActivity, "Đổi tên thành công",
					Toast.LENGTH_SHORT).show();
		}
	}

	RenameResultTask(final int id) {
		this.resultCode = id;
	}

	final int resultCode;

}
