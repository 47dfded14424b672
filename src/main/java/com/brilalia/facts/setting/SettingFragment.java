/*
 * Shows game rules in a WebView under seven tab buttons. onCreateView inflates the layout, finds
 * the buttons, relabels the second one for some server types, scales button heights and text,
 * enables JavaScript in the WebView, attaches one shared TabClickListener to all seven buttons and
 * opens tab 1. That listener calls back into loadRules, which resets every tab background,
 * highlights the chosen one and loads its rules page. The button fields are therefore assigned
 * before loadRules can run.
 */
package com.brilalia.facts.setting;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;

import com.welvovex.ui.langquat.BaseGameActivity;
import com.zenvevan.BaseFragment;
import com.zenvevan.GameType;
import com.zenvevan.LQ;

import danhbaitienlen.choibai3c.bigkool2015.R;

/**
 * Màn hình xem luật chơi
 */
public final class SettingFragment extends BaseFragment {

	/**
	 * Root of the inflated layout; the cast requires frag_setting_3 to have a LinearLayout at its
	 * root.
	 */
	private LinearLayout rootView;
	private WebView webView;
	private Button tabButton1, tabButton2, tabButton3, tabButton4, tabButton5,
			tabButton6, tabButton7;
	/**
	 * One listener instance serves every tab; it tells tabs apart by view id, not by which field
	 * holds the button.
	 */
	private View.OnClickListener tabClickListener = new TabClickListener(this);

	@Override
	public final View onCreateView(final LayoutInflater inflater,
			final ViewGroup contain, final Bundle savedInstanceState) {
		super.onCreateView(inflater, contain, savedInstanceState);
		// attachToRoot is false because the fragment system adds the returned view to the
		// container itself.
		rootView = (LinearLayout) inflater.inflate(R.layout.frag_setting_3,
				contain, false);

		tabButton1 = (Button) rootView.findViewById(R.id.btn1);
		tabButton2 = (Button) rootView.findViewById(R.id.btn2);
		// For these four server types the second tab gets a different label; every other type
		// keeps the layout's text.
		if (LQ.serverType == GameType.dautruong
				|| LQ.serverType == GameType.c3
				|| LQ.serverType == GameType.c3kh
				|| LQ.serverType == GameType.c3lao)
			tabButton2.setText("Phỏm");

		tabButton3 = (Button) rootView.findViewById(R.id.btn3);
		tabButton4 = (Button) rootView.findViewById(R.id.btn4);
		tabButton5 = (Button) rootView.findViewById(R.id.btn5);
		tabButton6 = (Button) rootView.findViewById(R.id.btn6);
		tabButton7 = (Button) rootView.findViewById(R.id.btn7);

		BaseGameActivity.setHeightAll(new View[] { tabButton1, tabButton2,
				tabButton3, tabButton4, tabButton5, tabButton7 }, 30);

		// Text size follows screen height: a 1080 px tall screen gives 1080 / 22 ≈ 49.1 px, which
		// is converted to sp and applied to the views under rootView.
		float textSize = BaseGameActivity.pxToSp(BaseGameActivity.displayMetrics.heightPixels / 22f);
		BaseGameActivity.setViewTextSize(rootView, textSize);

		webView = (WebView) rootView.findViewById(R.id.webview);
		// JavaScript is switched on so the loaded rules pages can run their scripts.
		webView.getSettings().setJavaScriptEnabled(true);
		
		
		rootView.findViewById(R.id.btn1).setOnClickListener(tabClickListener);
		rootView.findViewById(R.id.btn2).setOnClickListener(tabClickListener);
		rootView.findViewById(R.id.btn3).setOnClickListener(tabClickListener);
		rootView.findViewById(R.id.btn4).setOnClickListener(tabClickListener);
		rootView.findViewById(R.id.btn5).setOnClickListener(tabClickListener);
		rootView.findViewById(R.id.btn6).setOnClickListener(tabClickListener);
		rootView.findViewById(R.id.btn7).setOnClickListener(tabClickListener);

		// Opens the first tab so the screen does not start blank; this must come after the field
		// assignments above, since loadRules touches every button and the WebView.
		loadRules(1);
		applyLaoFont(rootView);
		return rootView;
	}

	/**
	 * Tab numbers run 1 to 7 in button order. All seven backgrounds are reset first so only one
	 * tab looks selected; any other number leaves every tab unhighlighted and the WebView on its
	 * current page.
	 */
	void loadRules(int tab) {

		tabButton1.setBackgroundResource(R.drawable.setting_tab_item_bg);
		tabButton2.setBackgroundResource(R.drawable.setting_tab_item_bg);
		tabButton3.setBackgroundResource(R.drawable.setting_tab_item_bg);
		tabButton4.setBackgroundResource(R.drawable.setting_tab_item_bg);
		tabButton5.setBackgroundResource(R.drawable.setting_tab_item_bg);
		tabButton6.setBackgroundResource(R.drawable.setting_tab_item_bg);
		tabButton7.setBackgroundResource(R.drawable.setting_tab_item_bg);

		if (tab == 1) {
			tabButton1.setBackgroundResource(R.drawable.bg_btnshape);
			webView.loadUrl("http://rules.example/mservices/luatchoi/tienlen.html");
		} else if (tab == 2) {
			tabButton2.setBackgroundResource(R.drawable.bg_btnshape);
			webView.loadUrl("http://rules.example/mservices/luatchoi/tala.html");
		} else if (tab == 3) {
			tabButton3.setBackgroundResource(R.drawable.bg_btnshape);
			webView.loadUrl("http://rules.example/mservices/luatchoi/lieng.html");
		} else if (tab == 4) {
			tabButton4.setBackgroundResource(R.drawable.bg_btnshape);
			webView.loadUrl("http://rules.example/mservices/luatchoi/chan.html");
		} else if (tab == 5) {
			tabButton5.setBackgroundResource(R.drawable.bg_btnshape);
			webView.loadUrl("http://rules.example/mservices/luatchoi/binh.html");
		} else if (tab == 6) {
			tabButton6.setBackgroundResource(R.drawable.bg_btnshape);
			webView.loadUrl("http://rules.example/mservices/luatchoi/bacay.html");
		} else if (tab == 7) {
			tabButton7.setBackgroundResource(R.drawable.bg_btnshape);
			webView.loadUrl("http://rules.example/mservices/luatchoi/xito.html");
		}
	}
}
