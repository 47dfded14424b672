/*
 * Hosts the chat screen. Four tabs choose the channel that is shown and the channel that messages
 * are sent on. An EditText, a send button and an Enter listener post the text, and a TextView
 * shows GameManager's HTML chat log. Tab clicks go through goToGame, which calls applyChatType and
 * recolors the tabs; applyChatType filters the log and redraws it. The listeners read inputField
 * and chatChannel directly, so onCreate must set them before any click or key arrives.
 */
package com.brilalia.facts.chatroom;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.InputType;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welvovex.ui.langquat.BaseGameActivity;
import com.zenvevan.GameManager;

import danhbaitienlen.choibai3c.bigkool2015.R;

public class ChatRoom extends BaseGameActivity {

	// chat room fields
	TextView chatContent;
	/**
	 * Package-private so the send and key listeners can read the message and reset it after
	 * sending.
	 */
	EditText inputField;
	private Button sendButton;
	private Button tabButton1, tabButton2, tabButton3, tabButton4;
	int chatChannel;
	/**
	 * Filter passed to GameManager.filterChatByType; the fourth tab sets it to 0.
	 */
	public int currentChannel;

	/**
	 * A nonzero id sets both the send channel and the filter, while 0 changes only the filter, so
	 * the label and sending keep the previous channel. The method then filters the shared log and
	 * replaces the shown text with it.
	 */
	private void applyChatType(int channel_id) {

		if (channel_id != 0) {
			this.chatChannel = channel_id;
		}
		this.currentChannel = channel_id;
		TextView tv = (TextView) findViewById(R.id.tvchattype);
		if (this.chatChannel == 1) {
			tv.setText("Thế giới");
		} else if (this.chatChannel == 2) {
			tv.setText("Game");
		} else if (this.chatChannel == 4) {
			tv.setText("Chat riêng");
		}
		GameManager.filterChatByType(this.currentChannel);
		this.appendMessage(GameManager.chatHtml);
	}

	@Override
	public final Handler getHandler() {
		return handler;
	}

	/**
	 * Maps a tab index to a channel: 0 to 2, 1 to 1, 2 to 4 and 3 to 0. It then gives the chosen
	 * tab yellow text and the selected background and resets the other three. Any other index
	 * changes nothing.
	 */
	final void goToGame(int channel_id) {

		if (channel_id == 0) {// game
			applyChatType(2);
			tabButton1.setTextColor(Color.rgb(255, 228, 1));
			tabButton2.setTextColor(Color.WHITE);
			tabButton3.setTextColor(Color.WHITE);
			tabButton4.setTextColor(Color.WHITE);
			tabButton1.setBackgroundResource(R.drawable.setting_tab_item_selected_bg);
			tabButton2.setBackgroundResource(R.drawable.setting_tab_item_bg);
			tabButton3.setBackgroundResource(R.drawable.setting_tab_item_bg);
			tabButton4.setBackgroundResource(R.drawable.setting_tab_item_bg);
		} else if (channel_id == 1) { // the gioi
			applyChatType(1);
			tabButton1.setTextColor(Color.WHITE);
			tabButton2.setTextColor(Color.rgb(255, 228, 1));
			tabButton3.setTextColor(Color.WHITE);
			tabButton4.setTextColor(Color.WHITE);
			tabButton1.setBackgroundResource(R.drawable.setting_tab_item_bg);
			tabButton2.setBackgroundResource(R.drawable.setting_tab_item_selected_bg);
			tabButton3.setBackgroundResource(R.drawable.setting_tab_item_bg);
			tabButton4.setBackgroundResource(R.drawable.setting_tab_item_bg);
		} else if (channel_id == 2) { // chat rieng
			applyChatType(4);
			tabButton1.setTextColor(Color.WHITE);
			tabButton2.setTextColor(Color.WHITE);
			tabButton3.setTextColor(Color.rgb(255, 228, 1));
			tabButton4.setTextColor(Color.WHITE);
			tabButton1.setBackgroundResource(R.drawable.setting_tab_item_bg);
			tabButton2.setBackgroundResource(R.drawable.setting_tab_item_bg);
			tabButton3.setBackgroundResource(R.drawable.setting_tab_item_selected_bg);
			tabButton4.setBackgroundResource(R.drawable.setting_tab_item_bg);
		} else if (channel_id == 3) { // all
			applyChatType(0);
			tabButton1.setTextColor(Color.WHITE);
			tabButton2.setTextColor(Color.WHITE);
			tabButton3.setTextColor(Color.WHITE);
			tabButton4.setTextColor(Color.rgb(255, 228, 1));
			tabButton1.setBackgroundResource(R.drawable.setting_tab_item_bg);
			tabButton2.setBackgroundResource(R.drawable.setting_tab_item_bg);
			tabButton3.setBackgroundResource(R.drawable.setting_tab_item_bg);
			tabButton4.setBackgroundResource(R.drawable.setting_tab_item_selected_bg);
		}

	}

	/**
	 * Replaces the whole TextView content with the parsed HTML rather than adding to it, then
	 * schedules a scroll to the end.
	 */
	public final void appendMessage(String msg) {
		chatContent.setText(Html.fromHtml(msg));
		// The delay gives the TextView time to lay out the new text; ScrollToBottomTask scrolls to
		// the top if that layout is still null.
		this.chatContent.postDelayed(new ScrollToBottomTask(this), 200L);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_chatroom);
		
		this.findViewById(R.id.close).setOnClickListener(
				new CloseButtonListener(this));
		tabButton1 = (Button) findViewById(R.id.btnFrag1);
		tabButton2 = (Button) findViewById(R.id.btnFrag2);
		tabButton3 = (Button) findViewById(R.id.btnFrag3);
		tabButton4 = (Button) findViewById(R.id.btnFrag4);
		tabButton1.setOnClickListener(new FirstTabClickListener(this));

		tabButton2.setOnClickListener(new SecondTabClickListener(this));

		tabButton3.setOnClickListener(new ThirdTabClickListener(this));

		tabButton4.setOnClickListener(new FourthTabClickListener(this));

		// Sizes come from the base activity's helpers using design values: 80 for the tabs, 94 for
		// the close button and 40 for the compose panel.
		this.setWidthAll(new View[] { this.tabButton1, this.tabButton2,
				this.tabButton3, this.tabButton4 }, 80);

		this.setWidthAll(new View[] { this.findViewById(R.id.btnClose) }, 94);
		this.setWidthByHeightId(R.id.tvchattype, 80);

		this.setWidthByHeightId(R.id.btnSendChat, 60);

		this.setHeightById(R.id.msgcomposepanel, 40);

		this.findViewById(R.id.edtChat).setPadding(this.scaleHeight(5), 0,
				this.scaleHeight(5), 0);

		((RelativeLayout.LayoutParams) this.findViewById(R.id.edtChat)
				.getLayoutParams()).topMargin = this.scaleHeight(5);
		((RelativeLayout.LayoutParams) this.findViewById(R.id.edtChat)
				.getLayoutParams()).bottomMargin = this.scaleHeight(5);
		// set text size

		float tempHeightVal = BaseGameActivity.displayMetrics.heightPixels / 22.0F;

		// Tab text height is one twenty-second of the screen height, converted to sp, plus 1; for
		// example, a 1100 px tall screen gives 50 px before conversion.
		float calcSize = 1 + pxToSp(tempHeightVal);
		tabButton1.setTextSize(calcSize);
		tabButton2.setTextSize(calcSize);
		tabButton3.setTextSize(calcSize);
		((Button) this.findViewById(R.id.wr_btn_back)).setTextSize(calcSize);
		this.findViewById(R.id.wr_btn_back).setOnClickListener(
				new BackButtonListener(this));

		this.chatContent = (TextView) this.findViewById(R.id.msgChatContent);
		chatContent.setText("");
		this.chatContent.setMovementMethod(ScrollingMovementMethod
				.getInstance());

		this.inputField = (EditText) findViewById(R.id.edtChat);
		inputField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
		inputField.setImeActionLabel("Gửi", EditorInfo.IME_ACTION_SEND);
		inputField.setOnKeyListener(new ChatInputKeyListener(this));
		sendButton = (Button) findViewById(R.id.btnSendChat);
		// register listeners
		sendButton.setOnClickListener(new SendButtonListener(this));
		this.inputField.setText("");
		// goToGame(3) highlights the fourth tab and sets the filter to 0, but leaves chatChannel
		// at 0 and the label unset. chatChannel is therefore set to 2, and applyChatType(0) runs
		// again to set the label and redraw, so sending starts on channel 2.
		this.goToGame(3);
		this.chatChannel = 2;
		this.applyChatType(0);
	}

	/**
	 * Created when the activity is constructed and returned by getHandler.
	 */
	private Handler handler = new Handler();
}
