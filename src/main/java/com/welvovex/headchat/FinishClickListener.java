/*
 * Click handler that calls finish on the MyDialog it was given.
 */
package com.welvovex.headchat;

import android.view.View;

final class FinishClickListener implements View.OnClickListener {
	private MyDialog mMain;
	
	FinishClickListener(MyDialog main){
		this.mMain = main;
	}
	
	@Override
	public final void onClick(View v) {
		mMain.finish();
	}

}
