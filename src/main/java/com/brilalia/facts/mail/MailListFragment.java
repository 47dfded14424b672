/*
 * Shows one page of received mail of a given type, with paging, selection and bulk actions.
 * onCreateView reads mailType from the arguments, requests page 1 and wires the page, delete,
 * claim and cancel buttons to their listeners. showMails rebuilds the mails list from a server
 * page and installs a fresh MailAdapter. Each mail's read flag is its selection state, shared with
 * the adapter and listeners, and updateButtons sets the action buttons' visibility from it.
 */
package com.brilalia.facts.mail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.common.logging.Logger;
import com.welvovex.ui.langquat.BaseGameActivity;
import com.brilalia.handler.GameClient;
import com.zenvevan.BaseFragment;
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

public class MailListFragment extends BaseFragment {
	private TextView pageInfo;
	/**
	 * Set to 1 in onCreateView; the page listeners keep it between 1 and totalPages.
	 */
	public int curPage = 0;
	public int totalPages = 0;
	public int mailType = 0;

	private ListView mailList;
	private Button nextPageButton;
	private Button prevPageButton;

	MailAdapter adapter;
	float textSize;
	ArrayList mails;
	Button deleteButton;
	Button cancelButton;
	Button getAttachmentsButton;
	private RelativeLayout utilBar;

	/**
	 * First makes delete and cancel invisible (4) and claim gone (8). Any selected mail then shows
	 * delete and cancel, and a selected mail with age above zero also shows claim. Breaking there
	 * loses nothing, since that mail has already shown delete and cancel.
	 */
	final void updateButtons() {
		deleteButton.setVisibility(4);
		cancelButton.setVisibility(4);
		getAttachmentsButton.setVisibility(8);

		Iterator iter = mails.iterator();

		while (iter.hasNext()) {
			ChatMessage mail = (ChatMessage) iter.next();

			if (mail.read) {
				deleteButton.setVisibility(0);
				cancelButton.setVisibility(0);
			}

			if (mail.read && mail.age > 0) {
				getAttachmentsButton.setVisibility(0);
				break;
			}
		}
	}

	/**
	 * Records mailType and sends a service request with evt 15, T as the type and P as the page,
	 * then shows a waiting dialog. curPage is left for the caller to set.
	 */
	public final void requestMails(int mailType, int pageIndex) {
		System.out.println("mail box get mail");
		this.mailType = mailType;
		JSONObject jo = new JSONObject();
		try {
			jo.put("evt", String.valueOf(15));
			jo.put("T", mailType);
			jo.put("P", pageIndex);
			GameClient.getInstance().sendServiceRequest(jo.toString());
			GameManager.getCurrentActivity().showWaitingDialog(getString(R.string.processing));
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Shows "trang curPage/totalPages" and parses each JSON object into a ChatMessage, skipping
	 * any that fail to parse. It then installs a new adapter over the refilled list.
	 */
	public final void showMails(JSONArray jsonAr, int totalPages) {
		System.out.println("curPage ==> " + curPage);
		System.out.println("totalPages ==> " + totalPages);
		this.pageInfo.setText("trang " + curPage + "/" + totalPages);
		this.totalPages = totalPages;
		this.mails.clear();
		this.adapter.clear();

		for(int i = 0; i < jsonAr.length(); ++i) {
			try {
				JSONObject jo = jsonAr.getJSONObject(i);
				ChatMessage msg = new ChatMessage(jo);
				this.mails.add(msg);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		// A new adapter is needed because MailAdapter reads its own copy of the list, taken at
		// construction.
		adapter = new MailAdapter(this, getActivity(), mails);
		mailList.setAdapter(adapter);
		adapter.notifyDataSetChanged();
	}

	/**
	 * Sends the ids of all selected mails as a JSON array through sendArrayRequest. Selected mails
	 * with a false sex flag are also reported with sendSelectItem and cost addScore(-1).
	 */
	final void deleteSelected() {
		ArrayList selectedMails = new ArrayList();
		Iterator iter = mails.iterator();

		ChatMessage msg;
		while(iter.hasNext()) {
			msg = (ChatMessage)iter.next();
			if (msg.read) {
				selectedMails.add(Integer.valueOf(msg.id));
				if (!msg.sex) {
					GameManager.getInstance().sendSelectItem(msg.id);
					GameManager.getInstance().addScore(-1);
				}
			}
		}

		JSONArray arr = new JSONArray(selectedMails);
		Logger.log(3, "DELETE MAIL", arr.toString());
		GameManager.getInstance().sendArrayRequest(arr);
		// If the whole page was selected and it is not page 1, the previous page loads; e.g.
		// deleting all 10 mails on page 4 loads page 3, while page 1 reloads itself.
		if (selectedMails.size() == mails.size() && curPage > 1)
			requestMails(mailType, --curPage);
		else {
			requestMails(mailType, curPage);
		}
	}

	/**
	 **Activity callback when fragment is created
	 */
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	};

	/**
	 **Includes code to onCreate()-callback method in an Activity
	 */
	@Override
	  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		View rootView = inflater.inflate(R.layout.frag_receivedbill, container, false);
		// The text size is one twenty-second of the screen height, converted from px to sp; e.g. a
		// 1080-pixel-tall screen gives about 49 px.
		float fontScale = BaseGameActivity.pxToSp(BaseGameActivity.displayMetrics.heightPixels / 22.0F);
		BaseGameActivity.setTextSizeRecursive((ViewGroup)rootView, fontScale);
		this.pageInfo = (TextView)rootView.findViewById(R.id.tv_page_info);
		this.utilBar = (RelativeLayout) rootView.findViewById(R.id.util_bar);
		this.nextPageButton = (Button)rootView.findViewById(R.id.btn_next_page);


		if (LQ.serverType == GameType.dautruong) {
			View title = rootView.findViewById(R.id.relay_title);
			title.setBackgroundResource(R.drawable.textview_boder);
		}

		this.nextPageButton.setOnClickListener(new NextPageListener(this));
		this.prevPageButton = (Button)rootView.findViewById(R.id.btn_pre_page);
		this.prevPageButton.setOnClickListener(new PreviousPageListener(this));
		Bundle b = getArguments();
		// The fragment must be created with an arguments Bundle holding mailType.
		mailType = b.getInt("mailType");
		this.mailList = (ListView)rootView.findViewById(R.id.mailList);
		curPage = 1;
		// The first page is requested through sendPlayerAction, as the page listeners do, rather
		// than through requestMails.
		GameManager.getInstance().sendPlayerAction(mailType, curPage);
		this.mails = new ArrayList();
		this.adapter = new MailAdapter(this, getActivity(), this.mails);
		this.textSize = BaseGameActivity.pxToSp(BaseGameActivity.displayMetrics.heightPixels / 22.0F);
		this.pageInfo.setText("trang " + curPage + "/" + 1);

		this.deleteButton = (Button)rootView.findViewById(R.id.btnDeleteMail);
		this.deleteButton.setVisibility(4);
		this.deleteButton.setOnClickListener(new DeleteMailClickListener3(this));
		this.getAttachmentsButton = (Button)rootView.findViewById(R.id.btnGetAG);
		this.getAttachmentsButton.setText("Nhận " + LQ.getBrandName());
		this.getAttachmentsButton.setVisibility(4);
		this.getAttachmentsButton.setOnClickListener(new ClaimAttachmentsListener(this));
		this.cancelButton = (Button)rootView.findViewById(R.id.btnCancelSelected);
		this.cancelButton.setVisibility(4);
		this.cancelButton.setOnClickListener(new CancelSelectionListener(this));

		//adjust size
		BaseGameActivity.setViewSizeScaled(this.nextPageButton, 40, 30);
		BaseGameActivity.setViewSizeScaled(this.prevPageButton, 40, 30);
		BaseGameActivity.setViewHeightScaled(this.pageInfo, 30);
		BaseGameActivity.setViewTextSize(this.pageInfo, this.textSize);
		BaseGameActivity.setViewHeightScaled(this.utilBar, 30);

		// On dautruong the delete button gets a smaller size and scaled top and left margins; this
		// requires its layout params to be LinearLayout.LayoutParams.
		if (LQ.serverType == GameType.dautruong) {
			((LinearLayout.LayoutParams)deleteButton.getLayoutParams()).topMargin = BaseGameActivity.scaleHeight(3);
			((LinearLayout.LayoutParams)deleteButton.getLayoutParams()).leftMargin = BaseGameActivity.scaleWidth(13);
			BaseGameActivity.setViewSizeScaled(deleteButton, 22, 26);
		}
		return rootView;
	}

	@Override
	public void onResume() {
		super.onResume();
	}
}
