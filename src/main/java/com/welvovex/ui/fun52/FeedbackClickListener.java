/*
 * Starts the DialogComposeMail activity from the lobby, which serves as the Intent's Context, with
 * the boolean extra "feedback" set to true.
 */
package com.welvovex.ui.fun52;

import android.content.Intent;
import android.view.View;

import com.brilalia.facts.mail.DialogComposeMail;

final class FeedbackClickListener implements View.OnClickListener {
	private Lobby52Fun lobby;

	FeedbackClickListener(Lobby52Fun fun) {
		this.lobby = fun;
	}

	@Override
	public final void onClick(View view) {
		Intent intent = new Intent(this.lobby, DialogComposeMail.class);
		intent.putExtra("feedback", true);
		this.lobby.startActivity(intent);
	}
}
