/*
 * Builds its view from the same layout and WebView id as RateWebViewDynamicFragment.
 * LQ.lastMessage must hold a loadable address by the time onCreateView runs, because it is read
 * only then.
 */
package com.brilalia.facts.topup;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.zenvevan.BaseFragment;
import com.zenvevan.LQ;

import danhbaitienlen.choibai3c.bigkool2015.R;

/**
 * Shows the page whose address is held in LQ.lastMessage, with JavaScript on
 * and a transparent background.
 */
public final class RateWebViewFragment extends BaseFragment {
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        RelativeLayout layout = (RelativeLayout) inflater.inflate(R.layout.frag_napb_tygia,
                container,
                false);

       this.webView=  (WebView)layout.findViewById(R.id.tygiaWebview);

        // JavaScript is switched on before loadUrl so the page can run its scripts from the first
        // load.
        this.webView.getSettings().setJavaScriptEnabled(true);
        this.webView.loadUrl(LQ.lastMessage);
        this.webView.setBackgroundColor(0x00000000);

        applyLaoFont(layout);
        return layout;
    }
    private WebView webView;

}
