/*
 * Shows the match list. onCreateView inflates the layout, derives a text size, and calls
 * loadMatches. loadMatches picks the request host by LQ.serverType and sends a GET, and its
 * MatchListCallback fills listView. textSize and listView are package fields that the callback and
 * adapter read.
 */
package com.brilalia.facts.football;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.welvovex.ui.langquat.BaseGameActivity;
import com.zenvevan.BaseFragment;
import com.zenvevan.LQ;
import com.zenvevan.GameManager;
import com.zenvevan.GameType;
import com.net.http.client.HttpClient2;

import danhbaitienlen.choibai3c.bigkool2015.R;

public class MatchListFragment extends BaseFragment {
	float textSize;
	private LinearLayout rootLayout;
	ListView listView;

	public final void loadMatches() {
		// If no server type matches, the request is sent with an empty address.
		String server = "";

		if (LQ.serverType == GameType.langquat) {
			server = "http://games-one.example/ServiceGame/Football.aspx?uid="
					+ GameManager.getInstance().getUserId();
		} else if (LQ.serverType == GameType.dautruong) {
			server = "http://games-two.example/ServiceGame/Football.aspx?uid="
					+ GameManager.getInstance().getUserId();
			// This recoloring uses rootLayout, so loadMatches must not run before onCreateView has
			// inflated it.
			BaseGameActivity.setTextColorRecursive(rootLayout, Color.WHITE);
		} else if (LQ.serverType == GameType.c3
				|| LQ.serverType == GameType.c3kh
				|| LQ.serverType == GameType.c3lao
				|| LQ.serverType == GameType.c3gold) {
			server = "http://games-three.example/Football.aspx?uid="
					+ GameManager.getInstance().getUserId();
		} else if (LQ.serverType == GameType.fun52) {
			server = "http://games-four.example/Football.aspx?uid="
					+ GameManager.getInstance().getUserId();
		}

		HttpClient2 hc = new HttpClient2();
		hc.get(server, new MatchListCallback(this));
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		rootLayout = (LinearLayout) inflater.inflate(R.layout.frag_bongda_2,
				container, false);

		// Text size is one twenty-second of the screen height in pixels, converted to sp. A
		// 1080-pixel height gives about 49 px before conversion.
		textSize = BaseGameActivity.pxToSp(BaseGameActivity.displayMetrics.heightPixels / 22f);
		BaseGameActivity.setTextSizeByTag(rootLayout, "medium_size", textSize);

		listView = (ListView) rootLayout.findViewById(R.id.listView);

		BaseGameActivity.setViewHeightByHeight(rootLayout.findViewById(R.id.ll_wr), 40);

		if (LQ.serverType == GameType.dautruong) {
			rootLayout.setBackgroundResource(R.drawable.bg_sms_dautruong);
		}
		// Loading starts only after listView has been looked up, because the callback sets its
		// adapter.
		loadMatches();
		applyLaoFont(rootLayout);
		return rootLayout;

	}
}
