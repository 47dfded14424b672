package com.brilalia.facts.mail;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welvovex.ui.langquat.BaseGameActivity;
import com.zenvevan.GameType;
import com.zenvevan.LQ;
import com.brilalia.util.MoneyFormat;

import danhbaitienlen.choibai3c.bigkool2015.R;

/**
 * Shows one mail in a dialog-style activity: sender and content come from the "fromName" and
 * "content" extras, and an "ag" amount and an "id" are read with 0 as their default. The layout
 * follows LQ.serverType; types other than langquat and fun52 get sizes and margins scaled through
 * BaseGameActivity, while fun52 gets its own drawables. When the amount is positive the content is
 * prefixed with the formatted amount and brand name and the button claims it through
 * DeleteMailClickListener2 with the mail id; otherwise the button replies to the sender through
 * ReplyClickListener.
 */
public class DialogReadingMail extends Activity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		requestWindowFeature(1);
		getWindow().setBackgroundDrawable(new ColorDrawable(0));
		super.onCreate(savedInstanceState);

		// langquat and fun52 share one layout and dautruong has its own; the c3 types only log
		// here and set no layout.
		if ((LQ.serverType == GameType.langquat) || LQ.serverType == GameType.fun52)
		{
			setContentView(R.layout.dialog_readingemail);
		} else {
			if (LQ.serverType == GameType.dautruong) {
				setContentView(R.layout.dialog_readingemail_dautruong);
			} else if ((LQ.serverType == GameType.c3) || (LQ.serverType == GameType.c3kh) || (LQ.serverType == GameType.c3lao)) {
				Log.e("3C","chưa làm reading mail cho 3C");
			}
		}

		ImageView closeButton = (ImageView)findViewById(R.id.close);
		closeButton.setOnClickListener(new CloseReadingClickListener(this));

		TextView fromAddressTextView = (TextView)findViewById(R.id.tvFromAddress);
		TextView messageContentTextView = (TextView)findViewById(R.id.tvMessageContent);
		Intent intent = getIntent();
		// Missing extras give null for the strings and 0 for the ints; an amount of 0 or less
		// takes the reply path below.
		String fromAddress = intent.getStringExtra("fromName");
		String messageContent = intent.getStringExtra("content");
		int amount = intent.getIntExtra("ag", 0);
		int id = intent.getIntExtra("id", 0);

		fromAddressTextView.setText(fromAddress);
		messageContentTextView.setText(messageContent);
		// Lets a long message scroll inside its TextView.
		messageContentTextView.setMovementMethod(new ScrollingMovementMethod());
		Button reply = (Button)findViewById(R.id.btnReplyEmail);

		// Any type but langquat and fun52 gets its views sized through setViewSizeByHeight (reply
		// 90 and 40, root 360 and 200, close 30 and 30) and margins of 6 to 20 passed through
		// scaleHeight, plus the reply button's typeface and a text size of textScale + 10.
		if ((LQ.serverType != GameType.langquat) && (LQ.serverType != GameType.fun52)) {
			BaseGameActivity.setViewSizeByHeight(reply, 90, 40);
			BaseGameActivity.setViewSizeByHeight((LinearLayout)findViewById(R.id.root), 360, 200);
			BaseGameActivity.setViewSizeByHeight(closeButton, 30, 30);

			((RelativeLayout.LayoutParams)closeButton.getLayoutParams()).leftMargin = BaseGameActivity.scaleHeight(6);
			((RelativeLayout.LayoutParams)closeButton.getLayoutParams()).topMargin = BaseGameActivity.scaleHeight(7);

			((RelativeLayout.LayoutParams)((TextView)findViewById(R.id.tvFromAddress)).getLayoutParams()).height = BaseGameActivity.scaleHeight(33);
			((RelativeLayout.LayoutParams)((TextView)findViewById(R.id.tvFromAddress)).getLayoutParams()).leftMargin = BaseGameActivity.scaleHeight(6);

			((RelativeLayout.LayoutParams)((TextView)findViewById(R.id.tvMessageContent)).getLayoutParams()).leftMargin = BaseGameActivity.scaleHeight(6);
			((RelativeLayout.LayoutParams)((TextView)findViewById(R.id.tvMessageContent)).getLayoutParams()).rightMargin = BaseGameActivity.scaleHeight(6);
			((RelativeLayout.LayoutParams)((TextView)findViewById(R.id.tvMessageContent)).getLayoutParams()).topMargin = BaseGameActivity.scaleHeight(8);
			((RelativeLayout.LayoutParams)((TextView)findViewById(R.id.tvMessageContent)).getLayoutParams()).bottomMargin = BaseGameActivity.scaleHeight(20);

			((RelativeLayout.LayoutParams)((Button)findViewById(R.id.btnReplyEmail)).getLayoutParams()).rightMargin = BaseGameActivity.scaleHeight(6);
			((Button)findViewById(R.id.btnReplyEmail)).setTypeface(BaseGameActivity.typefaceAmbrosia);
			((Button)findViewById(R.id.btnReplyEmail)).setTextSize(BaseGameActivity.textScale + 10.0F);

		} else if (LQ.serverType == GameType.fun52) {
			closeButton.setImageResource(R.drawable.close_home);
			((RelativeLayout)findViewById(R.id.layout_top)).setBackgroundResource(R.drawable.bg_setting_top_52fun);
			((RelativeLayout)findViewById(R.id.layout_bottom)).setBackgroundResource(R.drawable.bg_setting_bottom_52fun);
			reply.setBackgroundResource(R.drawable.bg_button_52fun);
			findViewById(R.id.root).setBackgroundResource(0);
		}

		// A positive amount turns the mail into a claim: amount 5000 puts "(" +
		// MoneyFormat.format(5000) + " " + LQ.getBrandName() + ")" on the first line with the
		// original content beneath it.
		if (amount > 0) {
			messageContentTextView.setText("(" + MoneyFormat.format(amount) + " " + LQ.getBrandName() + ")" + "\n" + messageContent);
			reply.setText("Nhận " + LQ.getBrandName());
			// Runs after the sizing block, so in claim mode this text size replaces the textScale
			// + 10 set above for the scaled types.
			reply.setTextSize(BaseGameActivity.textScale);
			// The claim listener gets the mail id, which is 0 when the intent had no id extra.
			reply.setOnClickListener(new DeleteMailClickListener2(this, id));
		} else {
			// Without an amount the button replies to fromAddress, which is null if the extra was
			// absent.
			reply.setOnClickListener(new ReplyClickListener(this, fromAddress));
		}
	}
}
