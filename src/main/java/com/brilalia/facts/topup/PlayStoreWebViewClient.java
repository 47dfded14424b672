/*
 * Handles navigation and load errors for the payment fragment's WebView. Links whose host contains
 * play.google.com open in an outside activity instead of loading in the page. Load errors show a
 * toast through the owning fragment's activity.
 */
package com.brilalia.facts.topup;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

final class PlayStoreWebViewClient extends WebViewClient
{
	private WebPaymentFragment owner;
	
	@Override
	public final void onReceivedError(WebView webview, int i, String s, String s1)
    {
		Toast.makeText(owner.getActivity(), (new StringBuilder("Có lỗi khi truy cập internet! ")).append(s).toString(), 0).show();
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webview, String s)
    {
        Uri uri = Uri.parse(s);
        if(uri.getHost() != null && uri.getHost().contains("play.google.com"))
        {
            String s1 = s.toString().replace("https://play.google.com/store/apps/details?id=", "market://details?id=");
            try
            {
                owner.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(s1)));
            }
            catch(ActivityNotFoundException activitynotfoundexception)
            {
            	// When no app handles the market link, the original https address is opened
            	// instead.
            	owner.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(s)));
            }
            // Returning true stops the WebView from loading the Play link itself.
            return true;
        } else
        {
        	// Other hosts, and URLs with no host, keep loading inside the WebView.
        	return false;
        }
    }

    PlayStoreWebViewClient(WebPaymentFragment webFragment)
    {
        super();
        this.owner = webFragment;
    }
}
