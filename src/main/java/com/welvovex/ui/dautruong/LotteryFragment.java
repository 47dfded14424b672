/*
 * Shows the history of lucky numbers: onCreateView inflates f_veso, scales the list margins and
 * the text, and starts an HTTP GET for LQ.getNumberLuckyHistoryUrl(). LotteryResultCallback then
 * refills results and attaches a LotteryAdapter to listView, so both fields stay package-visible
 * for it.
 */
package com.welvovex.ui.dautruong;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.welvovex.ui.langquat.BaseGameActivity;
import com.zenvevan.BaseFragment;
import com.zenvevan.GameType;
import com.zenvevan.LQ;

import danhbaitienlen.choibai3c.bigkool2015.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class LotteryFragment extends BaseFragment {
	private LinearLayout root;
	ListView listView;
	List results = new ArrayList();
	/**
	 * Formats each result time into the dd/MM/yyyy key that the callback groups by; Locale.US
	 * keeps the digits ASCII under any device locale.
	 */
	final SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.US);

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		root = (LinearLayout) inflater.inflate(R.layout.f_veso, container, false);
		listView = (ListView) root.findViewById(R.id.listView);
		((LinearLayout.LayoutParams)listView.getLayoutParams()).leftMargin=BaseGameActivity.scaleHeight(6);
		((LinearLayout.LayoutParams)listView.getLayoutParams()).rightMargin=BaseGameActivity.scaleHeight(6);
		
		BaseGameActivity.setTextSizeRecursive(root, BaseGameActivity.textScale+2);
		if(LQ.serverType == GameType.dautruong||true) {
			BaseGameActivity.setTextColorRecursive(root, 0xFFFFFFFF);
		}
		com.net.http.client.HttpClient2 httpExecuter = new com.net.http.client.HttpClient2();
		// The view is returned before the response arrives; the callback sets an adapter only
		// while getActivity() is non-null.
		httpExecuter.get(LQ.getNumberLuckyHistoryUrl(), new LotteryResultCallback(this));
		
		applyLaoFont(root);
		return root;
	}
	
	
}
