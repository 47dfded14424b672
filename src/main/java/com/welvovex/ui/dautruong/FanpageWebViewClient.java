/*
 * Handles navigation in the fanpage WebView. Links to Play Store hosts are handed to another app,
 * with the store app tried first; all other links stay in the WebView. Load errors show a short
 * toast that includes the error description.
 */
package com.welvovex.ui.dautruong;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

final class FanpageWebViewClient extends WebViewClient {
	private FanpageFragment fragment;

	FanpageWebViewClient(FanpageFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		Toast.makeText(fragment.getActivity(), "Có lỗi khi truy cập internet! " + description, Toast.LENGTH_SHORT).show();
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		// Returning true stops the WebView from loading the link itself; false lets it load as
		// usual.
		boolean overridden = false;
		Uri uri = Uri.parse(url);
		String host = uri.getHost();
		if (host != null && host.contains("play.google.com")) {
			overridden = true;

			// Try to open application
			String marketUri = url.replace("https://play.google.com/store/apps/details?id=", "market://details?id=");
			try {
				fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(marketUri)));
			}
			// Open link on browser if application can not be found
			catch (android.content.ActivityNotFoundException ex) {
				// If no app handles the market: URI, the original URL is opened with ACTION_VIEW
				// instead.
				fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
			}
		}
		return overridden;
	}
}
