/*
 * Inflates a text view, picks a help page address from LQ.languageCode, and starts an HTTP GET
 * whose GuideLoadCallback later fills guideText with the page. The view is returned before the
 * download finishes.
 */
package com.welvovex.ui.dautruong;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welvovex.ui.langquat.BaseGameActivity;
import com.zenvevan.BaseFragment;
import com.zenvevan.LQ;

import danhbaitienlen.choibai3c.bigkool2015.R;

public final class GuideFragment extends BaseFragment {
	private RelativeLayout rootLayout;
	/**
	 * Package-visible so that GuideLoadCallback can write the fetched text into it.
	 */
	TextView guideText;

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup containter, Bundle savedInstanceState) {
		super.onCreateView(inflater, containter, savedInstanceState);
		rootLayout = (RelativeLayout) inflater.inflate(R.layout.f_dieukhoan, containter, false);

		guideText = (TextView) rootLayout.findViewById(R.id.textView);

		// Default page; the checks below replace it for en_US, la and kh, compared without case,
		// and any other code keeps it.
		String helpurl = "http://rules.example/luatchoi/huongdan.html";

		if (LQ.languageCode.equalsIgnoreCase("en_US")) {
			helpurl = "http://docs.example/luatchoi/huongdan_en.html";
		}
		if (LQ.languageCode.equalsIgnoreCase("la")) {
			helpurl = "http://media.example/luatchoi/huongdan_la.html";
		}
		if (LQ.languageCode.equalsIgnoreCase("kh")) {
			helpurl = "http://docs.example/luatchoi/huongdan_kh.html";
		}

		com.net.http.client.HttpClient2 client = new com.net.http.client.HttpClient2();
		client.get(helpurl, new GuideLoadCallback(this));
		guideText.setTextSize(BaseGameActivity.textScale);

		applyLaoFont(rootLayout);
		return rootLayout;
	}
}// class
