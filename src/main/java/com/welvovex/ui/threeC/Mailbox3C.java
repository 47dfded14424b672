/*
 * Shows a paged mailbox: onCreate picks a layout and sizing by server type, then asks the server
 * for the first page of the requested mail type. displayMails rebuilds mailItems and hands it to
 * MailListAdapter, which shares that list. The read flag on each ChatMessage in it is what
 * updateDeleteButton and deleteSelectedMails later check. The compose button switches between
 * compose and delete by those flags, and each delete or returning child activity reloads a page
 * through sendMailRequest.
 */
package com.welvovex.ui.threeC;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.common.logging.Logger;
import com.welvovex.ui.langquat.BaseGameActivity;
import com.brilalia.handler.GameClient;
import com.zenvevan.ChatMessage;
import com.zenvevan.LQ;
import com.zenvevan.GameManager;
import com.zenvevan.GameType;

import danhbaitienlen.choibai3c.bigkool2015.R;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Mailbox3C extends BaseGameActivity {

	private TextView titleView;
	private Button composeButton;
	private ImageView closeIcon;
	private ListView mailList;
	/**
	 * Created in onCreate and shared by reference with the adapter; displayMails clears and
	 * refills it rather than replacing it.
	 */
	private ArrayList mailItems;
	private static int defaultMailType = 11;
	private int mailType;
	private MailListAdapter adapter;
	private Handler handler = new Handler(new ActivityMessageHandler(this, this));
	private ArrayList nameList = new ArrayList();
	private ArrayList subjectList = new ArrayList();
	private ArrayList timeList = new ArrayList();
	private ArrayList flagList = new ArrayList();
	private ArrayList typeList = new ArrayList();
	/**
	 * One-based page number sent as "P"; deleteSelectedMails may request page - 1 instead.
	 */
	private int page = 1;

	// asks the server for one page of mails of the given type
	private void sendMailRequest(int type, int pager) {
		JSONObject request = new JSONObject();
		try {
			request.put("evt", "15");
			request.put("T", type);
			request.put("P", pager);
			GameClient.getInstance().sendServiceRequest(request.toString());
			showWaitingDialog(getString(R.string.processing));
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public final Handler getHandler() {
		return handler;

	}

	/**
	 * Each element that fails to parse is skipped after printing its stack trace, so the list may
	 * be shorter than the array; an empty array leaves an empty list.
	 */
	public final void displayMails(JSONArray mails) {
		this.mailItems.clear();
		this.adapter.clear();
		for (int i = 0; i < mails.length(); i++)
			try {
				JSONObject mailJSON = mails.getJSONObject(i);
				ChatMessage mailItem = new ChatMessage(mailJSON);
				this.mailItems.add(mailItem);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		this.adapter.setMails(this.mailItems);
		this.adapter.notifyDataSetChanged();
		this.composeButton
				.setText(getString(R.string.c3_mail_txt_soanthu));
		// Rebinding the button resets any delete mode left from the previous page.
		this.composeButton.setOnClickListener(new OpenMailListener(this));
	}

	/**
	 * Collects the id of every item whose read flag is set; for those whose sex flag is false it
	 * also calls sendSelectItem and lowers the score by one, then sends all ids in one
	 * sendArrayRequest.
	 */
	final void deleteSelectedMails() {
		ArrayList idList = new ArrayList();
		for (Iterator iterator = this.mailItems.iterator(); iterator.hasNext();) {
			ChatMessage mailItem = (ChatMessage) iterator.next();
			if (mailItem.read) {
				idList.add(Integer.valueOf(mailItem.id));
				if (!mailItem.sex) {
					GameManager.getInstance();
					GameManager.sendSelectItem(mailItem.id);
					GameManager.getInstance().addScore(-1);
				}
			}
		}
		JSONArray array = new JSONArray(idList);
		Logger.log(3, "DELETE MAIL", array.toString());
		GameManager.getInstance();
		// Example on page 3 with 5 mails: all 5 flagged requests page 2, while 2 flagged reloads
		// page 3; an empty page with nothing flagged also matches, since 0 equals 0.
		GameManager.sendArrayRequest(array);
		// when the whole page was deleted, step back to the previous page
		if ((idList.size() == this.mailItems.size()) && (this.page > 1))
			sendMailRequest(this.mailType, this.page - 1);
		else
			sendMailRequest(this.mailType, this.page);
	}

	/**
	 * Starts from the compose label and ReadMailListener, then switches to the delete label and
	 * DeleteMailListener if any item's read flag is set; three mails with only the second flagged
	 * end in delete mode.
	 */
	final void updateDeleteButton() {
		this.composeButton.setText(getString(R.string.c3_mail_txt_soanthu));
		this.composeButton.setOnClickListener(new ReadMailListener(this));

		for (Iterator iterator = this.mailItems.iterator(); iterator.hasNext();) {
			ChatMessage mailItem = (ChatMessage) iterator.next();
			if (mailItem.read) {
				this.composeButton
						.setText(getString(R.string.mail_xoa));
				this.composeButton.setOnClickListener(new DeleteMailListener(
						this));
			}
		}
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		Logger.log(3, "MAILBOX", "onActivityResult("
				+ requestCode + "," + resultCode + "," + data);
		// Only request code 1 reloads the current page, whatever the result code; other codes are
		// just logged.
		if (requestCode == 1) {
			System.out.println("xxxxxxxxxxxxxxxx===> vao day k");
			sendMailRequest(this.mailType, this.page);
		}
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// All three layouts must provide the view ids looked up below, or findViewById returns
		// null for them.
		if (LQ.serverType == GameType.c3gold)
			setContentView(R.layout.c3gold_mailbox);
		else if (LQ.serverType == GameType.dautruong)
			setContentView(R.layout.new_mailbox_dautruong);
		else {
			setContentView(R.layout.mailbox_3c);
		}
		this.closeIcon = ((ImageView) findViewById(R.id.img_close));
		this.titleView = ((TextView) findViewById(R.id.txt_title));
		this.composeButton = ((Button) findViewById(R.id.bt_soanthu));
		this.mailList = ((ListView) findViewById(R.id.listMail));
		if (LQ.serverType == GameType.c3gold) {
			setViewSizeByHeight(this.closeIcon, 36, 28);
			setViewSizeByHeight(
					findViewById(R.id.txt_title),
					103, 28);
			setViewTextSize(
					(View) findViewById(R.id.txt_title),
					textScale + 1.0F);
			setViewSizeByHeight(findViewById(R.id.re_title), 150, 35);
			setViewHeightByHeight(
					findViewById(R.id.layout_top_1), 45);
			setViewSizeByHeight(this.composeButton, 126, 30);
			setRightMargin(this.composeButton, 5);
			this.composeButton.setTextColor(Color.parseColor("#ffffff"));
			this.titleView.setText("Hộp thư");
		} else if (LQ.serverType == GameType.dautruong) {
			setViewSizeByHeight(this.closeIcon, 30, 30);
			setLeftMargin(this.closeIcon, 5);
			setViewTextSize(this.titleView, textScale + 2.0F);
			setViewSizeByHeight(this.composeButton, 126, 35);
			setRightMargin(this.composeButton, 5);
			setViewHeightByHeight(
					findViewById(R.id.layout_top_1), 45);
		} else {
			setViewSizeByHeight(this.closeIcon, 50, 42);
			setTopMargin(this.titleView, 7);
			setViewTextSize(this.titleView, textScale + 1.5F);
			setViewSizeByHeight(this.composeButton, 126, 30);
			setTopMargin(this.composeButton, 5);
			setRightMargin(this.composeButton, 5);
		}
		this.closeIcon.setOnClickListener(new FinishClickListener(this));
		this.composeButton.setOnClickListener(new OpenComposeClickListener(
				this));
		// A mailType of 0 or less skips the first request, leaving the list empty until a later
		// load fills it.
		this.mailType = getIntent().getIntExtra("mailType", defaultMailType);
		if (this.mailType > 0) {
			sendMailRequest(this.mailType, this.page);
		}
		this.mailItems = new ArrayList();
		this.adapter = new MailListAdapter(this, this, this.nameList,
				this.subjectList, this.typeList, this.flagList, this.timeList,
				this.mailItems);
		this.mailList.setAdapter(this.adapter);
		this.mailList.setOnItemClickListener(new MailItemClickListener(this));
	}
}
