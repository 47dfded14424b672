/*
 * Builds the mail-compose screen from dialog_composemail. It hides the title bar, clears the
 * layout backgrounds and picks the send button's background by server type. The send button and
 * the keyboard send action both run the same check, empty field gives a toast and otherwise
 * sendMail is called, through SendMailClickListener2 and ComposeEditorActionListener. toAddress
 * and messageContent are package-visible because those listeners read them directly.
 */
package com.brilalia.facts.mail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.zenvevan.BaseFragment;
import com.zenvevan.LQ;
import com.zenvevan.GameType;

import danhbaitienlen.choibai3c.bigkool2015.R;

public class ComposeMailFragment extends BaseFragment {
	
	private View rootView;
	private Button sendButton;
	EditText toAddress;
	EditText messageContent;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);

		super.onCreateView(inflater, container, savedInstanceState);
		rootView = inflater.inflate(R.layout.dialog_composemail, container, false);

		rootView.findViewById(R.id.layout_title).setVisibility(View.GONE);

		sendButton = (Button)rootView.findViewById(R.id.btnSendEmail);
		sendButton.setBackgroundResource(R.drawable.bg_buttin_xoso_datcuoc_52fun);

		RelativeLayout content = ((RelativeLayout)rootView.findViewById(R.id.layout_content));
		content.setBackgroundResource(0);
		((LinearLayout)rootView.findViewById(R.id.root)).setBackgroundResource(0);

		this.toAddress = (EditText)rootView.findViewById(R.id.txtToAddress);
		this.messageContent = (EditText)rootView.findViewById(R.id.txtMessageContent);

		// For fun52 this replaces the background set a few lines above.
		if (LQ.serverType == GameType.fun52) {
			sendButton.setBackgroundResource(R.drawable.bg_button_52fun);
		}

		this.messageContent.setOnEditorActionListener(new ComposeEditorActionListener(this));
		sendButton.setOnClickListener(new SendMailClickListener2(this));

		
		 applyLaoFont(rootView);
		return rootView;
	}
	
	/**
	 * Prefills the recipient and moves focus to the body. Call it only after onCreateView, because
	 * both fields are null until then.
	 */
	public final void setToAddress(String agName) {
		toAddress.setText(agName);
		messageContent.requestFocus();
	}

	/**
	 * Called by the host right after it creates the fragment; a new fragment holds no draft yet.
	 */
	public static void clearDraft () {
	}
}
