/*
 * Base for key listeners on a dialog, holding the dialog and a key code for subclasses.
 */
package com.brilalia.game.bacay;

import android.app.Dialog;
import android.view.View;

abstract class DialogKeyListener implements View.OnKeyListener {
	int keyCode;
	Dialog dialog;

	DialogKeyListener(final PlayingTableBacay playingTableBacay, final Dialog dialog, final int keyCode) {
		this.dialog = dialog;
		this.keyCode = keyCode;
	}
}
