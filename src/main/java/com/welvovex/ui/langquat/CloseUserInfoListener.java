/*
 * Click handler that finishes the user-info activity it was built with, closing that screen on
 * tap.
 */
package com.welvovex.ui.langquat;

import android.view.View;

import com.brilalia.util.BaseClickListener;

final class CloseUserInfoListener extends BaseClickListener {
	private UpdateInfoUser owner;
	CloseUserInfoListener(UpdateInfoUser owner) {
		this.owner = owner;
	}
	
    @Override
    public final void handleClick(View v) {
    	owner.finish();
    }
}
