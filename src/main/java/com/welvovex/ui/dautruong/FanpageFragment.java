/*
 * Shows a JavaScript-enabled WebView that loads LQ.supportUrl, with a scaled right margin and the
 * Lao font applied to the layout. FanpageWebViewClient handles link navigation and load errors,
 * and FanpageChromeClient receives progress updates.
 */
package com.welvovex.ui.dautruong;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.welvovex.ui.langquat.BaseGameActivity;
import com.zenvevan.BaseFragment;
import com.zenvevan.LQ;

import danhbaitienlen.choibai3c.bigkool2015.R;

public class FanpageFragment extends BaseFragment {

	private ViewGroup rootView;
	public WebView webView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		super.onCreateView(inflater, container, savedInstanceState);
		rootView = (ViewGroup) inflater.inflate(R.layout.f_fanpage, container,
				false);

		webView = (WebView) rootView.findViewById(R.id.web);
		// The cast relies on the WebView's parent in f_fanpage being a LinearLayout. The margin is
		// changed in place on the view's existing params.
		android.widget.LinearLayout.LayoutParams p = (android.widget.LinearLayout.LayoutParams) webView
				.getLayoutParams();
		p.rightMargin = BaseGameActivity.scaleHeight(5);

		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new WebViewClient());
		webView.setWebChromeClient(new FanpageChromeClient(this));
		// This client replaces the plain WebViewClient set above, so it alone handles navigation
		// and errors.
		webView.setWebViewClient(new FanpageWebViewClient(this));

		// The page URL is the fanpage URL the config stores in LQ.supportUrl.
		String fanpageUrl = LQ.supportUrl;
		webView.loadUrl(fanpageUrl);

		applyLaoFont(rootView);
		return rootView;
	}

}
