/*
 * Abstract click-listener base that stores the Dialog given to its constructor for its subclasses.
 */
package com.brilalia.ui.dialogs;

import android.app.Dialog;
import android.view.View;

public abstract class DialogClickListener implements View.OnClickListener {
	protected Dialog dialog;

	public DialogClickListener(Dialog activity) {
		super();
		this.dialog = activity;
	}

}
