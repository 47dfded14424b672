/*
 * Fragment that shows news items in a list and can swap the list for an in-page web view.
 * onCreateView inflates and sizes the views, styles the back button per server type, sets up the
 * WebView and starts an HTTP GET whose NewsResponseHandler receives this fragment. showItems then
 * fills the list once items are set. listView and webPanel are package-private so openUrl and
 * BackClickListener can switch which one is visible.
 */
package com.welvovex.ui.dautruong;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.welvovex.ui.langquat.BaseGameActivity;
import com.zenvevan.BaseFragment;
import com.zenvevan.GameManager;
import com.zenvevan.GameType;
import com.zenvevan.LQ;

import danhbaitienlen.choibai3c.bigkool2015.R;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class NotificationFragment extends BaseFragment {
	private LinearLayout rootLayout;
	private ImageButton backButton;
	ListView listView;
	View webPanel;
	public WebView webView;
	/**
	 * Loaded news entries; null until assigned, and showItems ignores a null or empty array.
	 */
	NewsItem[] items;
	/**
	 * Locale.US keeps formatting independent of the device locale; hh is the 12-hour field.
	 */
	final SimpleDateFormat dateTimeFormat = new SimpleDateFormat(
			"yyyy-MM-dd hh:mm:ss.SSS", Locale.US);
	final SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy",
			Locale.US);

	// Fills the list with the loaded news items.
	static void showItems(NotificationFragment fragment) {
		// Does nothing when there are no items or the fragment is detached, since the adapter
		// needs the activity as context; the list then keeps whatever it showed before.
		if (fragment.items != null && fragment.items.length > 0
				&& fragment.getActivity() != null) {
			NewsAdapter adapter = new NewsAdapter(fragment,
					fragment.getActivity(), fragment.items);
			fragment.listView.setAdapter(adapter);
			fragment.listView.invalidate();
			fragment.listView.refreshDrawableState();
			fragment.listView.setOnItemClickListener(new ItemClickListener(
					fragment));
		}
	}

	// Shows the web panel and loads the link, adding a scheme when it has none.
	static void openUrl(NotificationFragment fragment, String url) {
		fragment.listView.setVisibility(View.GONE);
		fragment.webPanel.setVisibility(View.VISIBLE);
		String fullUrl = !url.contains("http") ? "http://" + url : url;
		fragment.webView.loadUrl(fullUrl);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		rootLayout = (LinearLayout) inflater.inflate(
				R.layout.f_thongbao, container, false);
		listView = (ListView) rootLayout.findViewById(R.id.listView);
		((LinearLayout.LayoutParams) listView.getLayoutParams())
				.leftMargin = BaseGameActivity.scaleHeight(6);
		((LinearLayout.LayoutParams) listView.getLayoutParams())
				.rightMargin = BaseGameActivity.scaleHeight(6);

		backButton = (ImageButton) rootLayout
				.findViewById(R.id.back);
		((LinearLayout.LayoutParams) backButton.getLayoutParams())
				.leftMargin = BaseGameActivity.scaleHeight(10);
		((LinearLayout.LayoutParams) backButton.getLayoutParams())
				.rightMargin = BaseGameActivity.scaleHeight(10);
		BaseGameActivity.setViewWidthByHeight(backButton, 30);
		backButton.setOnClickListener(new BackClickListener(this));
		// Server types other than c3, fun52 and c3gold keep the layout's back icon.
		if (LQ.serverType == GameType.c3) {
			backButton.setImageResource(R.drawable.icon_back_3c);
		} else if (LQ.serverType == GameType.fun52) {
			backButton.setImageResource(R.drawable.btn_back_52fun);
		} else if (LQ.serverType == GameType.c3gold) {
			backButton.setImageResource(R.drawable.c3gold_button_back);
		}
		webPanel = rootLayout
				.findViewById(R.id.webpanel);
		webView = (WebView) rootLayout
				.findViewById(R.id.web);
		((LinearLayout.LayoutParams) webView
				.getLayoutParams()).rightMargin = BaseGameActivity
				.scaleHeight(15);
		webView.setBackgroundColor(Color.WHITE);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new WebViewClient());
		webView.setWebChromeClient(new ProgressChromeClient(this));
		webView.setWebViewClient(new PlayStoreWebViewClient(this));
		// Starts with the list showing and the web panel hidden; openUrl and the back button flip
		// these two.
		listView.setVisibility(View.VISIBLE);
		webPanel.setVisibility(View.GONE);

		com.net.http.client.HttpClient2 httpClient2 = new com.net.http.client.HttpClient2();
		String newsUrl;
		// A non-empty GameManager.lastMessage is used as the news address in place of
		// LQ.getNewsUrl().
		if (GameManager.lastMessage != null && !GameManager.lastMessage.isEmpty()) {
			newsUrl = GameManager.lastMessage;
		} else {
			newsUrl = LQ.getNewsUrl();
		}
		httpClient2.get(newsUrl,new NewsResponseHandler(this));
		applyLaoFont(rootLayout);
		return rootLayout;
	}
}
