/*
 * On click, starts ChatHeadService with the dialog's input text under the ExtraKeys.EXTRA_MSG key.
 */
package com.welvovex.headchat;

import android.content.Intent;
import android.view.View;

final class StartServiceClickListener implements View.OnClickListener {
	private MyDialog mMain;
	
	StartServiceClickListener(MyDialog main){
		this.mMain = main;
	}
	
	@Override
	public final void onClick(View v) {
		String msg = mMain.dialogInput.getText().toString();

		// Empty input starts nothing, but text made only of spaces still has a length above zero
		// and is sent.
		if (msg.length() > 0) {
			Intent intent = new Intent(mMain, ChatHeadService.class);
			intent.putExtra(ExtraKeys.EXTRA_MSG, msg);
			mMain.startService(intent);
		}
	}
}
