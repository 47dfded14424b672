/*
 * Shows the c3_update_ok text as a short toast, then finishes the current activity; a toast is not
 * tied to the activity, so it stays visible after the activity closes.
 */
package com.brilalia.handler;

import android.app.Activity;
import android.widget.Toast;

import com.welvovex.ui.langquat.BaseGameActivity;
import com.zenvevan.GameManager;

import danhbaitienlen.choibai3c.bigkool2015.R;

final class ShowUpdateOkToast implements Runnable {

	@Override
	public final void run() {
		Activity activity = BaseGameActivity.getInstance();
		Toast.makeText(activity,
				GameManager.getCurrentActivity().getString(R.string.c3_update_ok), Toast.LENGTH_SHORT).show();
		activity.finish();
	}

}
