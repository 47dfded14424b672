/*
 * Shows a payment page in a WebView with JavaScript turned on. PlayStoreWebViewClient handles link
 * navigation and load errors, and EmptyWebChromeClient ignores progress updates. Both clients get
 * this fragment as their owner.
 */
package com.brilalia.facts.topup;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import com.zenvevan.BaseFragment;

import danhbaitienlen.choibai3c.bigkool2015.R;

public final class WebPaymentFragment extends BaseFragment{

	
	private WebView webView;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        RelativeLayout rootView = (RelativeLayout) inflater.inflate(R.layout.frag_nap_sabaycoin, container, false);
        webView=(WebView)rootView.findViewById(R.id.webview);
		// JavaScript must be on for the payment page's scripts to run.
		webView.getSettings().setJavaScriptEnabled(true);
		webView.loadUrl("https://payment.example/sabaytransmobile.php");
		webView.setWebViewClient(new WebViewClient());
		webView.setWebChromeClient(new EmptyWebChromeClient(this));
		// A WebView holds only one WebViewClient at a time, so this last call decides which client
		// gets the link and error callbacks.
		webView.setWebViewClient(new PlayStoreWebViewClient(this));
		applyLaoFont(rootView);
    	return rootView;
    }
}
