/*
 * Activity that collects a recipient and a message, either as a compose form or, when the intent
 * carries a "feedback" extra, as a feedback form. onCreate picks the layout, applies fun52 styling
 * and hints by LQ.serverType, wires editor-action listeners on both fields, pre-fills the
 * recipient from a "toName" extra and hooks up the close and send buttons. The EditText fields and
 * feedbackMode are package-visible, and the listener classes are each given this activity. Touches
 * outside the window are consumed in onTouchEvent.
 */
package com.brilalia.facts.mail;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
import android.view.MotionEvent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.welvovex.ui.langquat.BaseGameActivity;
import com.zenvevan.GameType;
import com.zenvevan.LQ;

import danhbaitienlen.choibai3c.bigkool2015.R;

public class DialogComposeMail extends BaseGameActivity
{
	EditText toAddress;
	EditText messageContent;
	boolean feedbackMode = false;

	/**
	 * getHandler hands out this one Handler, created with the activity and so bound to the thread
	 * that constructed it.
	 */
	private Handler handler = new Handler();

	@Override
	public final Handler getHandler()
	{
		return this.handler;
	}

	@Override
	protected void onCreate(Bundle paramBundle)
	{
		// Window features must be requested before any content is set, so this runs ahead of
		// setContentView.
		requestWindowFeature(1);
		getWindow().setBackgroundDrawable(new ColorDrawable(0));
		super.onCreate(paramBundle);
		getWindow().setFlags(32, 32);
		getWindow().setFlags(262144, 262144);
		// Only the presence of the extra matters; its value is never read.
		if (getIntent().hasExtra("feedback"))
		{
			setContentView(R.layout.dialog_feedback);
			this.feedbackMode = true;
			this.toAddress = ((EditText)findViewById(R.id.txtToAddress));
			this.messageContent = ((EditText)findViewById(R.id.txtMessageContent));

			// Caps feedback text at 450 characters for both typed and pasted input; the compose
			// form has no such cap.
			this.messageContent.setFilters(new InputFilter[] { new InputFilter.LengthFilter(450) });
			// Only fun52 restyles the panels and buttons; fun52 and langquat each get their own
			// hint text, and other server types keep the layout's default hint.
			if (LQ.serverType == GameType.fun52) {
				findViewById(R.id.layout_title).setBackgroundResource(R.drawable.bg_setting_top_52fun);
				findViewById(R.id.layout_content).setBackgroundResource(R.drawable.bg_setting_bottom_52fun);
				findViewById(R.id.btnSendEmail).setBackgroundResource(R.drawable.bg_button_52fun);
				// Resource 0 clears the root view's own background, leaving the 52fun drawables on
				// the title, content and send button.
				findViewById(R.id.root).setBackgroundResource(0);
				((ImageView)findViewById(R.id.close)).setImageResource(R.drawable.close_home);

				this.messageContent.setHint("Các ý kiến góp ý có chất lượng sẽ nhận được quà tặng trị giá từ 10,000 đến 200,000 Gold. Chúc các bạn chơi game vui vẻ trên 52Fun!");
			} else if (LQ.serverType == GameType.langquat) {
				this.messageContent.setHint("Các ý kiến góp ý có chất lượng sẽ nhận được quà tặng trị giá từ 100,000 đến 2,000,000 AG. Chúc các bạn chơi game vui vẻ trên Làng Quạt!");
			}

			this.messageContent.requestFocus();
		} else {
			setContentView(R.layout.dialog_composemail);
			this.toAddress = ((EditText)findViewById(R.id.txtToAddress));
			this.messageContent = ((EditText)findViewById(R.id.txtMessageContent));
			// In compose mode the recipient field's editor action goes to FocusNextEditorListener;
			// the feedback form attaches nothing to it.
			this.toAddress.setOnEditorActionListener(new FocusNextEditorListener(this));
			if (LQ.serverType == GameType.fun52) {
				findViewById(R.id.layout_title).setBackgroundResource(R.drawable.bg_setting_top_52fun);
				findViewById(R.id.layout_content).setBackgroundResource(R.drawable.bg_setting_bottom_52fun);
				findViewById(R.id.btnSendEmail).setBackgroundResource(R.drawable.bg_button_52fun);
				findViewById(R.id.root).setBackgroundResource(0);
				((ImageView)findViewById(R.id.close)).setImageResource(R.drawable.close_home);
			}
		}

		// Both modes route the message field's editor action to SendMailEditorListener.
		this.messageContent.setOnEditorActionListener(new SendMailEditorListener(this));
		Intent localIntent = getIntent();
		// A toName extra pre-fills the recipient, a null value giving an empty field, and moves
		// focus to the message since the recipient is already filled.
		if (localIntent.hasExtra("toName")) {
			String str = localIntent.getStringExtra("toName");
			if (str == null) {
				str = "";
			}
			this.toAddress.setText(str);
			this.messageContent.requestFocus();
		}

		((ImageView)findViewById(R.id.close)).setOnClickListener(new CloseDialogClickListener(this));
		((Button)findViewById(R.id.btnSendEmail)).setOnClickListener(new SendMailClickListener(this));
	}

	@Override
	public boolean onTouchEvent(MotionEvent evt)
	{
		// Returning true consumes a touch outside the window without passing it to the base
		// Activity handling; every other event goes to super.
		if (MotionEvent.ACTION_OUTSIDE == evt.getAction())
		{
			return true;
		}
		return super.onTouchEvent(evt);
	}
}
