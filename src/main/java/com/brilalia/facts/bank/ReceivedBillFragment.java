/*
 * Shows one page of messages of the mailType given in the fragment arguments, with paging and bulk
 * actions. onCreateView sets curPage to 1 and requests the first page; the paging listeners move
 * curPage and request again. displayPage takes the server's array and page count, rebuilds
 * mailList as ChatMessage objects and installs a new MailAdapter. Messages whose read flag is set
 * decide which buttons updateButtons shows and are the ones deleteSelectedMails removes.
 */
package com.brilalia.facts.bank;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public class ReceivedBillFragment extends BaseFragment {

	private TextView pageInfo;
	private Button nextPageButton,prevPageButton;
	private ListView mailListView;
	ArrayList mailList;
	MailAdapter adapter;
	float textSize;
	Button deleteButton, cancelButton, getAgButton;
	/**
	 * 1-based once onCreateView runs; the paging listeners keep it between 1 and totalPages.
	 */
	public int curPage = 0;
	/**
	 * Set by displayPage from the server reply; NextPageClickListener uses it as the upper bound.
	 */
	public int totalPages = 0;
	public int mailType = 0;
	private RelativeLayout utilBar;
	/**
	 * Only resets the counter; no page is requested.
	 */
	public final void resetPage() {
		curPage = 1;
	}

	/**
	 * Sends evt 15 with type T and page P straight through GameClient and shows a waiting dialog;
	 * curPage is not changed here, so callers set it first.
	 */
	public final void loadMailPage(int type, int page) {
		System.out.println("mail box get mail");
		
		mailType = type;
		JSONObject jsonobject = new JSONObject();
		try {
			jsonobject.put("evt", "15");
			
			jsonobject.put("T", type);
			jsonobject.put("P", page);
			GameClient.getInstance().sendServiceRequest(jsonobject.toString());
			GameManager.getCurrentActivity().showWaitingDialog(getString(R.string.processing));
		} catch (JSONException jsonexception) {
			jsonexception.printStackTrace();
		}
	}

	/**
	 * The label uses the totalPages parameter, so page 2 of 5 shows 2/5, and the value is kept for
	 * the next-page bound. Entries that fail to parse are skipped one by one.
	 */
	public final void displayPage(JSONArray array, int totalPages) {
		System.out.println("curPage ==> "+curPage);
		System.out.println("totalPages ==> "+totalPages);
		pageInfo.setText((new StringBuilder())
				.append(getString(R.string.c3_bank_txt_page)).append(" ").append(curPage).append("/").append(totalPages).toString());
		this.totalPages = totalPages;
		mailList.clear();
		adapter.clear();
		for (int i = 0; i < array.length(); i++) {
			try {
				JSONObject jsonobject = array.getJSONObject(i);
				ChatMessage message = new ChatMessage(jsonobject);
				mailList.add(message);
			} catch (JSONException jsonexception) {
				jsonexception.printStackTrace();
			}
		}

		adapter = new MailAdapter(this, getActivity(), mailList);
		mailListView.setAdapter(adapter);
		adapter.notifyDataSetChanged();
	}

	/**
	 * Requests the current page through sendPlayerAction, unlike loadMailPage, which goes through
	 * GameClient.
	 */
	public final void reloadPage() {
		GameManager.getInstance().sendPlayerAction(mailType, curPage);
	}

	/**
	 * Delete and cancel appear if any message is flagged read; the get button appears only for a
	 * flagged message with age above 0, and the loop stops there because that message already
	 * showed the other two.
	 */
	final void updateButtons() {
		deleteButton.setVisibility(4);
		cancelButton.setVisibility(4);
		getAgButton.setVisibility(8);
		for (Iterator iterator = mailList.iterator(); iterator.hasNext();) {
			ChatMessage chatmessage = (ChatMessage) iterator.next();
			if (chatmessage.read) {
				deleteButton.setVisibility(0);
				cancelButton.setVisibility(0);
			}
			if (chatmessage.read && chatmessage.age > 0) {
				getAgButton.setVisibility(0);
				break;
			}
		}

	}

	/**
	 * Collects the ids of all flagged messages; for each one with sex false it also calls
	 * sendSelectItem and addScore(-1), then sends all ids in one array.
	 */
	final void deleteSelectedMails() {
		ArrayList arraylist = new ArrayList();
		for (Iterator iterator = mailList.iterator(); iterator.hasNext();) {
			ChatMessage chatMessage = (ChatMessage) iterator.next();
			if (chatMessage.read) {
				arraylist.add(Integer.valueOf(chatMessage.id));
				if (!chatMessage.sex) {
					GameManager.getInstance().sendSelectItem(chatMessage.id);
					GameManager.getInstance().addScore(-1);
				}
			}
		}

		JSONArray jsonArray = new JSONArray(arraylist);
		Logger.log(3, "DELETE MAIL", jsonArray.toString());
		GameManager.getInstance().sendArrayRequest(jsonArray);
		// If every message on the page was deleted and this is not page 1, it steps back because
		// the page would be empty: deleting all 5 on page 3 loads page 2.
		if (arraylist.size() == mailList.size() && curPage > 1)
			loadMailPage(mailType, --curPage);
		else
			loadMailPage(mailType, curPage);
	}

	public void onActivityCreated(Bundle bundle) {
		super.onActivityCreated(bundle);
	}

	public View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle) {
		super.onCreateView(layoutinflater, viewgroup, bundle);
		View view = layoutinflater.inflate(R.layout.frag_receivedbill, viewgroup, false);
		float textsize = BaseGameActivity.pxToSp(BaseGameActivity.displayMetrics.heightPixels / 22F);
		BaseGameActivity.setTextSizeRecursive((ViewGroup) view, textsize);
		pageInfo = (TextView) view.findViewById(R.id.tv_page_info);
		utilBar = (RelativeLayout) view.findViewById(R.id.util_bar);
		
		nextPageButton = (Button) view.findViewById(R.id.btn_next_page);
		if(LQ.serverType == GameType.dautruong){
			view.findViewById(R.id.relay_title).setBackgroundResource(R.drawable.textview_boder);
		}
		nextPageButton.setOnClickListener(new NextPageClickListener(this));
		prevPageButton = (Button) view.findViewById(R.id.btn_pre_page);
		prevPageButton.setOnClickListener(new PrevPageClickListener(this));
		// The arguments must carry mailType, which the first request below uses.
		mailType = getArguments().getInt("mailType");
		mailListView = (ListView) view.findViewById(R.id.mailList);
		curPage = 1;
		// The request goes out before mailList and adapter are created on the next lines, and
		// displayPage needs both.
		GameManager.getInstance().sendPlayerAction(mailType, curPage);
		mailList = new ArrayList();
		adapter = new MailAdapter(this, getActivity(), mailList);
		textSize = BaseGameActivity.pxToSp(((float) BaseGameActivity.displayMetrics.heightPixels) / 22F);
		// Shows page 1/1 until displayPage reports the real total.
		pageInfo.setText((new StringBuilder()).append(getString(R.string.c3_bank_txt_page)).append(" ").append(curPage).append("/").append(1).toString());
		deleteButton = (Button) view.findViewById(R.id.btnDeleteMail);
		deleteButton.setVisibility(4);
		deleteButton.setOnClickListener(new DeleteMailClickListener(this));
		getAgButton = (Button) view.findViewById(R.id.btnGetAG);
		getAgButton.setText((new StringBuilder()).append(getString(R.string.c3_bank_txt_nhangold)).append(" ").append(LQ.getBrandName()).toString());
		getAgButton.setVisibility(4);
		getAgButton.setOnClickListener(new ClaimSelectedListener(this));
		cancelButton = (Button) view.findViewById(R.id.btnCancelSelected);
		cancelButton.setVisibility(4);
		cancelButton.setOnClickListener(new ClearSelectionListener(this));
		
		
		BaseGameActivity.setViewSizeScaled(nextPageButton, 40, 30);
		BaseGameActivity.setViewSizeScaled(prevPageButton, 40, 30);
		
		BaseGameActivity.setViewHeightScaled(pageInfo, 30);
		BaseGameActivity.setViewTextSize(pageInfo, textSize);
		
		BaseGameActivity.setViewHeightScaled(utilBar, 30);
		
		if(LQ.serverType == GameType.c3gold){
			getAgButton.setTextColor(0xFF601313);
			cancelButton.setTextColor(0xFF601313);
			nextPageButton.setTextColor(0xFF601313);
			prevPageButton.setTextColor(0xFF601313);
			pageInfo.setTextColor(0xFF601313);
		}
		
		
		return view;
	}

	public void onResume() {
		super.onResume();
	}
}
