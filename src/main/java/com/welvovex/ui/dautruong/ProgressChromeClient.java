/*
 * WebChromeClient that ignores the fragment it is given and does nothing on progress updates.
 */
package com.welvovex.ui.dautruong;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

final class ProgressChromeClient extends WebChromeClient {

	ProgressChromeClient(NotificationFragment owner) {
	}

	@Override
	public final void onProgressChanged(WebView view, int progress) {
	}
}
