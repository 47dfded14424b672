/*
 * Controls link handling in the notification WebView. Load errors show a toast with the WebView's
 * description. Links whose host contains play.google.com are opened outside the WebView, using the
 * store's market scheme where the link matches the app-details prefix. Every other link loads
 * inside the WebView.
 */
package com.welvovex.ui.dautruong;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

final class PlayStoreWebViewClient extends WebViewClient {
    private NotificationFragment fragment;

    PlayStoreWebViewClient(NotificationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onReceivedError(WebView view, int errorCode,
            String description, String failingUrl) {
        Toast.makeText(fragment.getActivity(),
                "Có lỗi khi truy cập internet! " + description,
                Toast.LENGTH_SHORT).show();
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Links without a host (mailto:, javascript:, ...) are left to the WebView
        String host = Uri.parse(url).getHost();
        // The substring test also matches any host that merely contains this text.
        if (host != null && host.contains("play.google.com")) {
            String marketUrl = url.replace(
                    "https://play.google.com/store/apps/details?id=",
                    "market://details?id=");
            try {
                this.fragment.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse(marketUrl)));
            } catch (ActivityNotFoundException e) {
                // No store app installed: open the original link instead
                this.fragment.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse(url)));
            }
            // Returning true stops the WebView from loading the link itself.
            return true;
        }

        // The WebView loads every other link in place.
        return false;
    }
}
