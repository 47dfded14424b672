/*
 * Chat input activity that reads an optional username extra from its intent and hands it to the
 * ChatSendListener on the send button, while the close image gets ChatCloseListener.
 */
package com.brilalia.ui.dialogs;

import android.os.Bundle;
import android.os.Handler;
import android.text.method.ScrollingMovementMethod;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.welvovex.ui.langquat.BaseGameActivity;

import danhbaitienlen.choibai3c.bigkool2015.R;

public class DialogChat extends BaseGameActivity {

	@Override
	public final Handler getHandler() {
		return handler;
	}
	private Handler handler = new Handler();
	EditText chatContentEdit;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_chat);

		// Stays null when the intent has no extras or no username key, and is passed on as null in
		// that case.
		String userName = null;
		if (getIntent().getExtras() != null) {
			userName = (String) getIntent().getExtras().getString("username");
		}
		chatContentEdit = (EditText) findViewById(R.id.txtChatContent);
		// Lets long text scroll inside the field.
		chatContentEdit.setMovementMethod(new ScrollingMovementMethod());
		ImageView closeImage = (ImageView) findViewById(R.id.close);
		closeImage.setOnClickListener(new ChatCloseListener(this));
		Button sendChatButton = (Button) findViewById(R.id.btnSendChat);
		sendChatButton.setOnClickListener(new ChatSendListener(this, userName));
	}

}
