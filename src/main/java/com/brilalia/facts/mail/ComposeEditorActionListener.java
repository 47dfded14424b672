/*
 * Sends the composed mail when the keyboard's send action fires on the body field, reading the
 * recipient and body from the fragment's EditTexts. If either is empty it shows the blank-field
 * warning toast instead.
 */
package com.brilalia.facts.mail;

import android.view.KeyEvent;
import android.widget.TextView;

import com.zenvevan.GameManager;

import danhbaitienlen.choibai3c.bigkool2015.R;

final class ComposeEditorActionListener implements TextView.OnEditorActionListener {
	private ComposeMailFragment fragment;

	ComposeEditorActionListener(ComposeMailFragment d) {
		this.fragment = d;
	}

	@Override
	public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		boolean handled = false;
		if (actionId == 4)//EditorInfo.IME_ACTION_SEND
		{
			String msg = this.fragment.messageContent.getText().toString();
			String toName = this.fragment.toAddress.getText().toString();
			if ((msg.length() <= 0) || (toName.length() <= 0)) {
				GameManager.getCurrentActivity().showToast(this.fragment.getString(R.string.c3_mail_warnblankfield));
			} else {
				GameManager.getInstance().sendMail(toName, msg);
			}
			// The send action counts as consumed even after the warning, so the keyboard skips its
			// default handling.
			handled = true;
		}

		return handled;
	}
}
