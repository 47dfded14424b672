/*
 * Shows a chat room whose layout, tab styling and sizes are picked from LQ.serverType for the
 * dautruong theme, the c3, c3lao and c3kh themes, and the c3gold theme. onCreate inflates the
 * matching layout, builds four tab buttons in code, adds them to the button bar, sizes everything
 * through applyLayoutForTheme, and wires the close, send, key and tab listeners. goToGame
 * highlights one tab. setChatType picks a channel, asks GameManager to filter its messages, and
 * rebinds the list through showMessages. currentType keeps the last concrete channel, while
 * chatType may be 0, the all-channels view.
 */
package com.welvovex.ui.dautruong;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welvovex.ui.langquat.BaseGameActivity;
import com.zenvevan.LQ;
import com.zenvevan.GameManager;
import com.zenvevan.GameType;

import danhbaitienlen.choibai3c.bigkool2015.R;

import java.util.List;

/**
 * Chat room screen; the layout and styling depend on LQ.serverType.
 */
public class ChatRomDT extends BaseGameActivity {
	private ImageView closeButton;

	private LinearLayout buttonLayout;

	private RelativeLayout titleLayout;

	private ListView chatList;

	private RelativeLayout composePanel;

	private TextView chatTypeLabel;

	EditText chatInput;

	private Button sendButton;

	/**
	 * Messages posted to this activity are handled by a MessageHandler built with this activity,
	 * and getHandler hands this Handler out.
	 */
	private Handler input = new Handler(new MessageHandler((ChatRomDT) this,
			this));

	/**
	 * Fixed at four entries, which onCreate fills in the order all, game, world, private; the tab
	 * index passed to listeners and to goToGame is the position in this array.
	 */
	private Button[] tabButtons = new Button[4];

	/**
	 * Last concrete channel (1, 2 or 4) chosen by setChatType; it starts at 2 and is left
	 * unchanged when the all view (0) is chosen.
	 */
	int currentType = 2;

	/**
	 * Channel used to filter the shown messages; unlike currentType it can be 0.
	 */
	public int chatType;

	@Override
	public final Handler getHandler() {
		return input;
	}

	/**
	 * Resets every tab to the unselected look of the current theme, then gives the tab at index
	 * the selected look, so exactly one tab stands out. The index must be 0 to 3 or the array
	 * access throws, and on other server types nothing changes.
	 */
	public final void goToGame(int index) {
		if (LQ.serverType == GameType.dautruong) {
			for (Button tab : tabButtons) {
				tab.setBackgroundResource(R.drawable.tab_dautruong);
			}
			tabButtons[index]
					.setBackgroundResource(R.drawable.tab_selected_dautruong);
		} else if ((LQ.serverType == GameType.c3 || LQ.serverType == GameType.c3kh || LQ.serverType == GameType.c3lao)) {
			for (Button tab : tabButtons) {
				tab.setTextColor(Color.WHITE);
				tab.setBackgroundResource(R.drawable.btn_3c);
			}
			tabButtons[index].setTextColor(0xFF333333);
			tabButtons[index].setBackgroundResource(R.drawable.btnchon_3c);
		} else if (LQ.serverType == GameType.c3gold) {
			for (Button tab : tabButtons) {
				tab.setBackgroundResource(R.drawable.c3gold_bg_button_two);
				tab.setTextColor(Color.parseColor("#ffffff"));
			}
			tabButtons[index]
					.setBackgroundResource(R.drawable.c3gold_bg_button_one);
			tabButtons[index].setTextColor(Color.parseColor("#3d260c"));
		}
	}

	/**
	 * Wraps the list in a new ChatAdapter on every call and scrolls to its last row; for example,
	 * five messages select row 4.
	 */
	public final void showMessages(List listMessages) {
		ChatAdapter chatListAdapter = new ChatAdapter(ChatRomDT.this,
				getApplicationContext(), listMessages);
		chatListAdapter.notifyDataSetChanged();
		chatList.setAdapter(chatListAdapter);
		chatList.setSelection(chatListAdapter.getCount() - 1);
	}

	/**
	 * 1, 2 and 4 change the label, the sending channel and the filter; 0 ("all") only widens the
	 * filter, so messages keep going to the last channel chosen.
	 */
	public final void setChatType(int chatType) {
		if (chatType == 1) {
			chatTypeLabel
					.setText(getString(R.string.chatroom_world));
			currentType = chatType;
			ChatRomDT.this.chatType = chatType;
		} else if (chatType == 2) {
			chatTypeLabel.setText(getString(R.string.chatroom_game));
			currentType = chatType;
			ChatRomDT.this.chatType = chatType;
		} else if (chatType == 4) {
			chatTypeLabel
					.setText(getString(R.string.chatroom_private));
			currentType = chatType;
			ChatRomDT.this.chatType = chatType;
		} else if (chatType == 0) {
			ChatRomDT.this.chatType = chatType;
		}
		// Runs for every value, so an unrecognised type refilters with the previous chatType;
		// filteredMessages is read only after this filter call.
		GameManager.filterChatByType(ChatRomDT.this.chatType);
		showMessages(GameManager.filteredMessages);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		/*
		 * Chuyen doi giao dien
		 */
		if (LQ.serverType == GameType.dautruong) {
			setContentView(R.layout.chatroom_dautruong);
		} else if ((LQ.serverType == GameType.c3
				|| LQ.serverType == GameType.c3lao || LQ.serverType == GameType.c3kh)) {

			setContentView(R.layout.chatroom_3c);
		} else if (LQ.serverType == GameType.c3gold) {
			setContentView(R.layout.c3gold_chatroom);
		}

		// The same ids are looked up whichever of the three layouts was set, so each layout has to
		// provide them.
		closeButton = (ImageView) findViewById(R.id.close);
		buttonLayout = (LinearLayout) findViewById(R.id.layout_button);
		titleLayout = (RelativeLayout) findViewById(R.id.re_title);

		chatList = (ListView) findViewById(R.id.list_chat);

		composePanel = (RelativeLayout) findViewById(R.id.msgcomposepanel);

		chatTypeLabel = (TextView) findViewById(R.id.tvchattype);
		chatInput = (EditText) findViewById(R.id.edtChat);
		sendButton = (Button) findViewById(R.id.btnSendChat);

		// Tabs are built in code rather than taken from the layout, and each needs a LinearLayout
		// parent before applyLayoutForTheme runs.
		for (int i = 0; i < tabButtons.length; i++) {
			tabButtons[i] = new Button(this);
		}
		tabButtons[0].setText((CharSequence) (getString(R.string.chatroom_all)));
		tabButtons[1].setText((CharSequence) (getString(R.string.chatroom_game)));
		tabButtons[2].setText((CharSequence) (getString(R.string.chatroom_world)));
		tabButtons[3].setText((CharSequence) (getString(R.string.chatroom_private)));

		// Adding the tabs to buttonLayout gives each one LinearLayout.LayoutParams;
		// applyLayoutForTheme casts to that type and writes its margins, so this loop must run
		// first or it would meet null params.
		for (Button tab : tabButtons) {
			buttonLayout.addView((View) tab);
		}
		// The default is game chat (2); the setChatType(0) below shows all channels.
		chatType = 2;

		applyLayoutForTheme();
		// Every listener keeps a reference to this activity, and each tab listener also receives
		// its own index.
		closeButton.setOnClickListener(new ChatBackClickListener(this));
		sendButton.setOnClickListener(new SendMessageClickListener(this));
		chatInput.setOnKeyListener(new SendKeyListener(this));
		for (int i = 0; i < tabButtons.length; i++) {
			tabButtons[i].setOnClickListener(new ChatTabClickListener(this, i));
		}
		// Tab 0 ("all") is highlighted and shows every channel.
		goToGame(0);
		setChatType(0);
	}

	/**
	 * Sets sizes, margins, paddings and colors per theme, using the scaling helpers of
	 * BaseGameActivity with design values. Text color -1 is opaque white, gravity 17 centers both
	 * ways, and a height of -1 is match_parent.
	 */
	private void applyLayoutForTheme() {
		if (LQ.serverType == GameType.dautruong) {
			// set button
			for (Button tab : tabButtons) {
				tab.setTextColor(-1);
				tab.setTextSize(textScale + 1f);
				tab.setGravity(17);
				tab.setPadding(1, 0, 1, scaleHeight(3));
				((LinearLayout.LayoutParams) tab.getLayoutParams()).leftMargin = scaleHeight(1);
				((LinearLayout.LayoutParams) tab.getLayoutParams()).rightMargin = scaleHeight(1);
				setViewWidthScaled(tab, 90);
				tab.getLayoutParams().height = -1;
			}
			
			setViewHeightByHeight(buttonLayout, 35);
			setHeightById(R.id.re_title, 45);
			buttonLayout.setPadding(scaleHeight(11), 0, 0, 0);
			setSizeByHeightId(R.id.close, 32, 32);
			
			// 5 
			((RelativeLayout.LayoutParams) titleLayout.getLayoutParams()).topMargin = scaleHeight(5);
			// 15
			((RelativeLayout.LayoutParams) chatList.getLayoutParams()).leftMargin = scaleHeight(15);
			// 15
			((RelativeLayout.LayoutParams) chatList.getLayoutParams()).rightMargin = scaleHeight(15);
			// 10
			((RelativeLayout.LayoutParams) composePanel.getLayoutParams()).bottomMargin = scaleHeight(10);
			// 15
			((RelativeLayout.LayoutParams) composePanel.getLayoutParams()).leftMargin = scaleHeight(15);
			// 15
			((RelativeLayout.LayoutParams) composePanel.getLayoutParams()).rightMargin = scaleHeight(15);
			
			// compose panel
			setViewHeightByHeight(composePanel, 40);

			// bnSendChat
			setViewWidthScaled(sendButton, 80);
			setViewTextSize(sendButton, textScale + 1f);
			
			// label
			setViewWidthScaled(chatTypeLabel, 80);

			setLeftMargin(findViewById(R.id.close), 5);
			setTopMargin(findViewById(R.id.close), 2);
		} else if (LQ.serverType == GameType.c3 || LQ.serverType == GameType.c3lao || LQ.serverType == GameType.c3kh) {
			// Tab width falls to 80 at five tabs and to 70 above five. With the four tabs built in
			// onCreate neither test matches, so each tab gets 100.
			int size = 100;
			if (tabButtons.length == 5) {
				size = 80;
			}
			if (tabButtons.length > 5) {
				size = 70;
			}

			// set button
			for (Button tab : tabButtons) {
				tab.setTextColor(-1);
				tab.setTextSize(textScale);
				tab.setGravity(17);
				tab.setPadding(1, 0, 1, 0);
				((LinearLayout.LayoutParams) tab.getLayoutParams()).leftMargin = scaleHeight(1);
				((LinearLayout.LayoutParams) tab.getLayoutParams()).rightMargin = scaleHeight(1);
				setViewWidthScaled(tab, size);
				tab.getLayoutParams().height = -1;
			}
			setViewHeightByHeight(buttonLayout, 37);
			buttonLayout.setPadding(0, scaleHeight(7), 0, 0);

			// layout_top
			((TextView) findViewById(R.id.txt_title)).setText(getString(R.string.c3_game_chatroom));
			setViewSizeByHeight(closeButton, 50, 42);
			setViewTextSize(findViewById(R.id.txt_title),textScale + 1f);
			setViewHeightByHeight(titleLayout, 35);
			
			// 5 
			((RelativeLayout.LayoutParams) titleLayout.getLayoutParams()).topMargin = scaleHeight(5);
			// 5
			((RelativeLayout.LayoutParams) chatList.getLayoutParams()).leftMargin = scaleHeight(5);
			// scale
			((RelativeLayout.LayoutParams) chatList.getLayoutParams()).rightMargin = scaleHeight(5);
			// 1
			((RelativeLayout.LayoutParams) composePanel.getLayoutParams()).bottomMargin = scaleHeight(1);
			// scale
			((RelativeLayout.LayoutParams) composePanel.getLayoutParams()).leftMargin = scaleHeight(5);
			// scale
			((RelativeLayout.LayoutParams) composePanel.getLayoutParams()).rightMargin = scaleHeight(5);
			// compose panel
			setViewHeightByHeight(composePanel, 40);

			// bnSendChat
			setViewWidthScaled(sendButton, 80);
			setViewTextSize(sendButton, textScale + 3f);
			// Only this theme sets the send button's background and black text in this method.
			sendButton.setBackgroundResource(R.drawable.waitting_room_bg_quick_join);
			sendButton.setTextColor(Color.BLACK);

			// label
			setViewWidthScaled(chatTypeLabel, 80);
		} else if (LQ.serverType == GameType.c3gold) {
			// Same width rule as the c3 branch, so the four tabs keep 100.
			int size = 100;
			if (tabButtons.length == 5) {
				size = 80;
			}
			if (tabButtons.length > 5) {
				size = 70;
			}

			// set button
			for (int i = 0; i < tabButtons.length; i++) {
				Button tab = tabButtons[i];
				tab.setTextColor(Color.WHITE);
				tab.setTextSize(textScale);
				tab.setGravity(17);
				tab.setPadding(1, 0, 1, 0);
				((LinearLayout.LayoutParams) tab.getLayoutParams()).leftMargin = scaleHeight(1);
				((LinearLayout.LayoutParams) tab.getLayoutParams()).rightMargin = scaleHeight(1);
				setViewWidthScaled(tab, size);
				tab.getLayoutParams().height = -1;

			}
			setViewHeightByHeight(buttonLayout, 35);
			buttonLayout.setPadding(0, scaleHeight(7), 0, 0);

			// layout_top
			((TextView) findViewById(R.id.txt_title)).setText(getString(R.string.c3_game_chatroom));
			setViewSizeByHeight(closeButton, 36, 28);
			setViewSizeByHeight(findViewById(R.id.txt_title), 103, 28);
			setViewTextSize(findViewById(R.id.txt_title),textScale + 1f);

			setViewSizeByHeight(titleLayout, 150, 35);

			// layout_top_1 is looked up only in this branch, where the top bar is set to 45 scaled
			// units.
			setViewHeightByHeight(findViewById(R.id.layout_top_1), 45);

			((RelativeLayout.LayoutParams) titleLayout.getLayoutParams()).topMargin = scaleHeight(3);
			((RelativeLayout.LayoutParams) titleLayout.getLayoutParams()).leftMargin = scaleHeight(2);

			// 5
			((RelativeLayout.LayoutParams) chatList.getLayoutParams()).leftMargin = scaleHeight(5);
			// scale
			((RelativeLayout.LayoutParams) chatList.getLayoutParams()).rightMargin = scaleHeight(5);
			// 1
			((RelativeLayout.LayoutParams) composePanel.getLayoutParams()).bottomMargin = scaleHeight(1);
			// scale
			((RelativeLayout.LayoutParams) composePanel.getLayoutParams()).leftMargin = scaleHeight(5);
			// scale
			((RelativeLayout.LayoutParams) composePanel.getLayoutParams()).rightMargin = scaleHeight(5);
			// compose panel
			setViewHeightByHeight(composePanel, 40);

			// bnSendChat
			setViewWidthScaled(sendButton, 80);
			setViewTextSize(sendButton, textScale + 3);

			// label
			setViewWidthScaled(chatTypeLabel, 80);

		}

	}

}
