/*
 * A WebChromeClient that ignores page loading progress; the fragment passed to its constructor is
 * not stored.
 */
package com.brilalia.facts.topup;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

final class EmptyWebChromeClient extends WebChromeClient
{

	@Override
	public final void onProgressChanged(WebView view, int progress) {
	}

	EmptyWebChromeClient(WebPaymentFragment webFragment)
	{
	}
}
