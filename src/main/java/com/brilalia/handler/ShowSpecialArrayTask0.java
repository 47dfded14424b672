/*
 * When the current screen is a SpecialFragmentActivity, passes the stored JSONArray to
 * populateList with index 0; other screens are skipped, and exceptions are printed.
 */
package com.brilalia.handler;

import com.welvovex.ui.dautruong.SpecialFragmentActivity;
import com.welvovex.ui.langquat.BaseGameActivity;

import org.json.JSONArray;

final class ShowSpecialArrayTask0 implements Runnable {

	@Override
	public final void run() {
		BaseGameActivity baseGameActivity = BaseGameActivity.getInstance();
		if (baseGameActivity instanceof SpecialFragmentActivity) {
			try {
				((SpecialFragmentActivity) baseGameActivity).populateList(
						listPoints, 0);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	ShowSpecialArrayTask0(JSONArray data) {
		this.listPoints = data;
	}

	final JSONArray listPoints;
	
}
