/*
 * Click handler that closes the preferences screen it was built with by finishing that activity
 * when the bound view is tapped.
 */
package com.welvovex.ui.langquat;

import android.view.View;

import com.brilalia.util.BaseClickListener;

final class CloseSettingsListener extends BaseClickListener {
	private YanivPreferencesScreen owner;
	CloseSettingsListener(YanivPreferencesScreen owner) {
		this.owner = owner;
	}
	
    @Override
    public final void handleClick(View v) {
    	owner.finish();
    }
}
