/*
 * Shows the top-players ranking with a day view and a week view. onCreateView picks both request
 * addresses by LQ.serverType, wires the two tab buttons and the toggle button to listeners that
 * call selectType, and then selects the day view. selectType records the choice in currentType,
 * shows the matching panel, relabels the toggle, and sends a GET whose TopPlayersCallback fills
 * listView.
 */
package com.brilalia.facts.football;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welvovex.ui.langquat.BaseGameActivity;
import com.zenvevan.BaseFragment;
import com.zenvevan.LQ;
import com.zenvevan.GameType;
import com.net.http.client.HttpClient2;

import danhbaitienlen.choibai3c.bigkool2015.R;

public final class TopPlayersFragment extends BaseFragment {
	float textSize;

	private Button dayButton;
	private Button weekButton;

	private Button toggleButton;

	private View weekPanel;
	private View dayPanel;

	private RelativeLayout rootLayout;
	ListView listView;
	/**
	 * Set by selectType. ToggleTypeClickListener flips it between 1 and 2 before calling
	 * selectType.
	 */
	int currentType;
	private String weekUrl;
	private String dayUrl;

	private void loadRanking(String url) {

		HttpClient2 hc = new HttpClient2();
		hc.get(url, new TopPlayersCallback(this));
	}

	/**
	 * Type 1 loads the day ranking, and any other value loads the week ranking. The panels use
	 * INVISIBLE, so the hidden one still keeps its layout space.
	 */
	protected final void selectType(int type) {
		currentType = type;
		if (type == 1) {
			weekPanel.setVisibility(View.INVISIBLE);
			dayPanel.setVisibility(View.VISIBLE);
			toggleButton.setText(R.string.c3_topcaothu_txt_thang);
			loadRanking(dayUrl);
		} else {
			dayPanel.setVisibility(View.INVISIBLE);
			weekPanel.setVisibility(View.VISIBLE);
			toggleButton.setText(R.string.c3_topcaothu_txt_tuan);
			loadRanking(weekUrl);
		}
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		rootLayout = (RelativeLayout) inflater.inflate(R.layout.frag_bongda_3,
				container, false);
		// The day address asks for type=3 and the week address for type=2. If no server type
		// matches, both stay null.
		if (LQ.serverType == GameType.langquat) {
			weekUrl = "http://games-one.example/ServiceGame/Football.aspx?type=2";
			dayUrl = "http://games-one.example/ServiceGame/Football.aspx?type=3";
		} else if (LQ.serverType == GameType.dautruong) {
			weekUrl = "http://games-two.example/ServiceGame/Football.aspx?type=2";
			dayUrl = "http://games-two.example/ServiceGame/Football.aspx?type=3";
			BaseGameActivity.setTextColorRecursive(rootLayout, Color.WHITE);
		} else if (LQ.serverType == GameType.c3
				|| LQ.serverType == GameType.c3kh
				|| LQ.serverType == GameType.c3lao
				|| LQ.serverType == GameType.c3gold) {
			weekUrl = "http://games-three.example/Football.aspx?type=2";
			dayUrl = "http://games-three.example/Football.aspx?type=3";
		} else if (LQ.serverType == GameType.fun52) {
			weekUrl = "http://games-four.example/Football.aspx?type=2";
			dayUrl = "http://games-four.example/Football.aspx?type=3";
		}

		// Text size is one twenty-second of the screen height in pixels, converted to sp, and
		// TopPlayersAdapter reads it.
		textSize = BaseGameActivity.pxToSp(BaseGameActivity.displayMetrics.heightPixels / 22f);
		BaseGameActivity.setTextSizeByTag(rootLayout, "medium_size", textSize);

		listView = (ListView) rootLayout.findViewById(R.id.listView);
		BaseGameActivity.setViewHeightByHeight(rootLayout.findViewById(R.id.ll_wr), 40);

		dayButton = (Button) rootLayout.findViewById(R.id.btn1);
		weekButton = (Button) rootLayout.findViewById(R.id.btn2);

		weekPanel = rootLayout.findViewById(R.id.vv1);
		dayPanel = rootLayout.findViewById(R.id.vv2);
		toggleButton = (Button) rootLayout.findViewById(R.id.changetype);

		((TextView) rootLayout.findViewById(R.id.txt_date))
				.setText(getString(R.string.c3_topcaothu_txt_ngay).toUpperCase());
		((TextView) rootLayout.findViewById(R.id.txt_thang))
				.setText(getString(R.string.c3_roulette_txt_win).toUpperCase());

		dayButton.setOnClickListener(new DayTabClickListener(this));
		weekButton.setOnClickListener(new WeekTabClickListener(this));

		toggleButton.setOnClickListener(new ToggleTypeClickListener(this));

		if (LQ.serverType == GameType.dautruong) {
			rootLayout.setBackgroundResource(R.drawable.bg_sms_dautruong);
		}
		// This must run after the panels, toggle button, listView and both addresses are assigned,
		// because selectType uses all of them and sends the first request.
		selectType(1);
		applyLaoFont(rootLayout);
		return rootLayout;

	}
}
