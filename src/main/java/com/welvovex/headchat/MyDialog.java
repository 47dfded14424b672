/*
 * Inflates the dialog layout, keeps its text field in dialogInput, and hands this activity to the
 * send and close button listeners, which do the actual work of starting the service or finishing.
 */
package com.welvovex.headchat;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import danhbaitienlen.choibai3c.bigkool2015.R;

/**
 * Small dialog screen that starts a chat head with the typed text, or closes.
 */
public class MyDialog extends Activity {
	EditText dialogInput;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_chat_new);
		dialogInput = (EditText) findViewById(R.id.dialog_input);
		((Button) findViewById(R.id.dialog_send)).setOnClickListener(new StartServiceClickListener(this));
		((Button) findViewById(R.id.dialog_close)).setOnClickListener(new FinishClickListener(this));
	}
}
