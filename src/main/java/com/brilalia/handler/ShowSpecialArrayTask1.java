package com.brilalia.handler;

import com.welvovex.ui.dautruong.SpecialFragmentActivity;
import com.welvovex.ui.langquat.BaseGameActivity;

import org.json.JSONArray;

/**
 * When the current screen is a SpecialFragmentActivity, hands the stored JSONArray to populateList
 * with index 1; exceptions are printed, and other screens are skipped.
 */
final class ShowSpecialArrayTask1 implements Runnable {

	@Override
	public final void run() {
		BaseGameActivity baseGameActivity = BaseGameActivity.getInstance();
		if (baseGameActivity instanceof SpecialFragmentActivity) {
			try {
				((SpecialFragmentActivity) baseGameActivity).populateList(listCards,
						1);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	ShowSpecialArrayTask1(JSONArray data) {
		this.listCards = data;
	}

	final JSONArray listCards;
	
}
