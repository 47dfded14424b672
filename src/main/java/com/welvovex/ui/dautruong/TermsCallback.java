package com.welvovex.ui.dautruong;

import android.text.Html;

import com.zenvevan.GameConfigApplication;
import com.zenvevan.GameType;
import com.web.client.http.ResponseCallback;

/**
 * Shows the fetched terms and colours the text to suit some server types.
 */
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
        // This decodes with the platform default charset.
        String html = new String(arg1);
        termsFragment.termsText.setText(Html.fromHtml(html));
        // Only the listed server types change the colour. c3gold gets dark text and the others
        // white, while the rest keep the layout colour.
        if ((GameConfigApplication.serverType == GameType.c3 || GameConfigApplication.serverType == GameType.fun52 || GameConfigApplication.serverType == GameType.c3kh || GameConfigApplication.serverType == GameType.c3lao) || GameConfigApplication.serverType == GameType.c3gold) {
            if (GameConfigApplication.serverType != GameType.c3gold) {
                termsFragment.termsText.setTextColor(0xffffffff);
            } else {
                termsFragment.termsText.setTextColor(0xff290e00);
            }
        }
    }
}
