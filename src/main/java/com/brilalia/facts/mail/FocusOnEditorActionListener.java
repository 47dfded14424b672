/*
 * When the keyboard's done action fires, focus moves to the MailBox message field and the action
 * counts as handled; any other action falls through.
 */
package com.brilalia.facts.mail;

import android.view.KeyEvent;
import android.widget.TextView;

final class FocusOnEditorActionListener implements TextView.OnEditorActionListener {
	private MailBox mailBox;
	FocusOnEditorActionListener(MailBox m)
	{
		this.mailBox = m;
	}

	@Override
	public final boolean onEditorAction(TextView v, int a, KeyEvent k) {
		boolean handled = false;
		if (a == 6)//EditorInfo.IME_ACTION_DONE
		{
			mailBox.messageEdit.requestFocus();
			handled = true;
		}
		return handled;
	}
}
