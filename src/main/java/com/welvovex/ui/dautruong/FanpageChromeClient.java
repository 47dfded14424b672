/*
 * Chrome client set by FanpageFragment; it ignores page progress updates and keeps no reference to
 * the fragment.
 */
package com.welvovex.ui.dautruong;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

final class FanpageChromeClient extends WebChromeClient {
	FanpageChromeClient(FanpageFragment fanpageFragment) {
	}

	@Override
	public void onProgressChanged(WebView view, int progress) {
	}
}
