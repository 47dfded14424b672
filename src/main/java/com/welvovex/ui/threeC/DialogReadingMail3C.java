/*
 * Shows a dialog-style activity for reading, replying to or writing a mail, sized with
 * BaseGameActivity's height-scaling helpers and themed by server type. onCreate reads the
 * launching intent's extras to pick the mode and prefill the address and body. Its package-visible
 * fields (isReply, agentId, mailId, both texts, contentEdit and okButton) are the state that
 * SendClickListener reads and changes on each OK tap.
 */
package com.welvovex.ui.threeC;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.method.ScrollingMovementMethod;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.welvovex.ui.langquat.BaseGameActivity;
import com.zenvevan.GameType;
import com.zenvevan.LQ;
import com.brilalia.util.MoneyFormat;

import danhbaitienlen.choibai3c.bigkool2015.R;

public class DialogReadingMail3C extends BaseGameActivity {

	private RelativeLayout rootLayout;
	private EditText addEdit;
	EditText contentEdit;
	Button okButton;
	private Button cancelButton;
	boolean isReply = false;
	private boolean isFeedback = false;
	String contentText;
	String addressText;
	/**
	 * Set from the "ag" extra only in reply mode; when positive it prefixes the body and makes the
	 * OK button send mailId instead of a new mail.
	 */
	int agentId = 0;
	int mailId = 0;

	@Override
	public final Handler getHandler() {
		return handler;

	}

	/**
	 * Built when the activity is constructed, so it binds to the main thread's looper; getHandler
	 * returns this same instance every time.
	 */
	private Handler handler = new Handler(new NullHandlerCallback(this, this));

	@Override
	public void onBackPressed() {
		// Uses the same RESULT_FIRST_USER code as the send paths, so the caller cannot tell a back
		// press from a sent mail by result code alone.
		setResult(Activity.RESULT_FIRST_USER, new Intent());
		finish();
	}

	protected void onCreate(Bundle savedInstanceState) {

		// Window features must be requested before any content view is set, or Android throws; the
		// transparent background lets only the layout's own shape show.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setBackgroundDrawable(new ColorDrawable(0));

		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_readingemail_3c);
		this.rootLayout = (RelativeLayout) findViewById(R.id.root);
		this.addEdit = (EditText) findViewById(R.id.add);
		this.contentEdit = (EditText) findViewById(R.id.content);
		this.okButton = (Button) findViewById(R.id.bt_ok);
		this.cancelButton = (Button) findViewById(R.id.bt_huy);
		// Base sizes for the default theme; the c3gold block below runs later and overrides the
		// root to 400 by 205 scaled units.
		setViewSizeByHeight(this.rootLayout, 340, 200);
		setViewSizeByHeight(this.addEdit, 205, 30);
		setLeftMargin(this.addEdit, 10);
		setTopMargin(this.addEdit, 10);
		setRightMargin(this.addEdit, 10);
		setViewHeightByHeight(this.contentEdit, 130);
		setLeftMargin(this.contentEdit, 10);
		setRightMargin(this.contentEdit, 10);
		setTopMargin(this.contentEdit, 10);
		this.addEdit.setPadding(scaleHeight(4), 0, 0, 0);
		this.contentEdit.setPadding(scaleHeight(4), 0, 0, 0);
		setViewSizeByHeight(this.okButton, 80, 30);
		setLeftMargin(this.okButton, 10);
		setTopMargin(this.okButton, 10);
		setRightMargin(this.okButton, 10);
		setViewSizeByHeight(this.cancelButton, 80, 25);
		setLeftMargin(this.cancelButton, 10);
		setTopMargin(this.cancelButton, 8);
		setViewTextSize(this.okButton, textScale);
		setViewTextSize(this.cancelButton, textScale);
		this.addEdit.setInputType(80);
		this.addEdit.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI
				| EditorInfo.IME_FLAG_NO_FULLSCREEN | 5);
		this.contentEdit.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI
				| EditorInfo.IME_FLAG_NO_FULLSCREEN | 6);
		this.contentEdit.setMovementMethod(new ScrollingMovementMethod());
		if (LQ.serverType == GameType.c3gold) {
			setViewSizeByHeight(this.rootLayout, 400, 205);
			this.rootLayout
					.setBackgroundResource(R.drawable.c3gold_bg_dialog);
			this.okButton
					.setBackgroundResource(R.drawable.c3gold_bg_button_ok);
			this.cancelButton
					.setBackgroundResource(R.drawable.c3gold_bg_button_huy);
			this.addEdit
					.setBackgroundResource(R.drawable.textview_boder);
			this.contentEdit
					.setBackgroundResource(R.drawable.textview_boder);
			this.okButton.setTextColor(Color.parseColor("#ffffff"));
			this.cancelButton.setTextColor(Color.parseColor("#ffffff"));
			this.addEdit.setTextColor(Color.parseColor("#000000"));
			this.contentEdit.setTextColor(Color.parseColor("#000000"));
		}
		if (LQ.serverType == GameType.dautruong) {
			this.rootLayout
					.setBackgroundResource(R.drawable.bg_dialog_dautruong);
		}
		getIntent().getExtras().getInt("requestCode");
		// getExtras must not be null here, since every read below dereferences it, so the
		// launching intent has to carry extras.
		this.isReply = getIntent().getExtras().getBoolean("email");
		if (this.isReply) {
			this.okButton.setText(R.string.c3_mail_txt_traloi);
			this.addressText = getIntent().getExtras().getString("add");
			this.contentText = getIntent().getExtras().getString("content");
			this.agentId = getIntent().getExtras().getInt("ag");
			this.mailId = getIntent().getExtras().getInt("id");
			this.addEdit.setText(this.addressText);
			// Example: with ag 5000 the body becomes "(", the MoneyFormat text of 5000, ") ", the
			// brand name, a newline and then the original body.
			if (this.agentId > 0) {
				this.contentText = "(" + MoneyFormat.format(this.agentId)
						+ ") " + LQ.getBrandName() + "\n"
						+ this.contentText;
				this.contentEdit.setText(this.contentText);
				this.okButton.setText(getString(R.string.c3_bank_txt_nhangold)
						+ " " + LQ.getBrandName());
			} else {
				this.contentEdit.setText(this.contentText);
			}
		}
		// Checked independently of isReply, so a feedback extra re-reads "add" and moves focus to
		// the body even after the reply setup.
		this.isFeedback = getIntent().getExtras().getBoolean("feedback");
		if (isFeedback) {
			this.addressText = getIntent().getExtras().getString("add");
			this.addEdit.setText(this.addressText);
			this.contentEdit.requestFocus();
		}
		this.cancelButton.setOnClickListener(new CancelClickListener(this));
		this.okButton.setOnClickListener(new SendClickListener(this));
	}
}
