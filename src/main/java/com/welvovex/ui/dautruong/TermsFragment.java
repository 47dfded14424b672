/*
 * Shows the terms of use, choosing the page from LQ.languageCode. The page is fetched over HTTP
 * with HttpClient2, and TermsCallback sets the text when the response arrives, while the text size
 * and Lao font are applied right away.
 */
package com.welvovex.ui.dautruong;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welvovex.ui.langquat.BaseGameActivity;
import com.zenvevan.BaseFragment;
import com.zenvevan.LQ;
import com.net.http.client.HttpClient2;

import danhbaitienlen.choibai3c.bigkool2015.R;

public final class TermsFragment extends BaseFragment {

    private RelativeLayout rootLayout;
    TextView termsText;

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        rootLayout = (RelativeLayout) inflater.inflate(R.layout.f_dieukhoan, container, false);
        termsText = (TextView) rootLayout.findViewById(R.id.textView);

        // Each later check overrides the earlier ones. "en_US" picks the English page, "la" and
        // "kh" pick their own pages, and any other code gets the default page; all comparisons
        // ignore case.
        String url = LQ.languageCode.equalsIgnoreCase("en_US") ? "http://host-one.example/luatchoi/dieukhoan_en.html" : "http://host-two.example/luatchoi/dieukhoan.html";
        url = LQ.languageCode.equalsIgnoreCase("la") ? "http://host-three.example/luatchoi/dieukhoan_la.html" : url;
        url = LQ.languageCode.equalsIgnoreCase("kh") ? "http://host-one.example/luatchoi/dieukhoan_kh.html" : url;

        HttpClient2 client = new HttpClient2();
        // termsText is assigned before the request starts, so the callback has a view to write
        // into.
        client.get(url, new TermsCallback(this));

        termsText.setTextSize(BaseGameActivity.textScale);
        applyLaoFont(rootLayout);

        return rootLayout;
    }
}
