/*
 * Receives the terms page as bytes from HttpClient2 and shows it as HTML in TermsFragment's text
 * view. For the listed server types it also sets the text color: opaque white for c3, fun52, c3kh
 * and c3lao, and 0xff290e00 for c3gold. Other server types keep the layout's color.
 */
package com.welvovex.ui.dautruong;

import android.text.Html;

import com.zenvevan.LQ;
import com.zenvevan.GameType;
import com.net.http.client.ResponseCallback;

final class TermsCallback extends ResponseCallback {

    private TermsFragment termsFragment;

    TermsCallback(TermsFragment fragment) {
        this.termsFragment = fragment;
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onSuccess(final byte[] arg1) {
        // The bytes are decoded with the platform's default charset.
        String html = new String(arg1);
        termsFragment.termsText.setText(Html.fromHtml(html));
        if ((LQ.serverType == GameType.c3 || LQ.serverType == GameType.fun52 || LQ.serverType == GameType.c3kh || LQ.serverType == GameType.c3lao) || LQ.serverType == GameType.c3gold) {
            // Inside the outer test, only c3gold gets the second color; the other four listed
            // types get white.
            if (LQ.serverType != GameType.c3gold) {
                termsFragment.termsText.setTextColor(0xffffffff);
            } else {
                termsFragment.termsText.setTextColor(0xff290e00);
            }
        }
    }
}
