package com.brilalia.facts.topup;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.zenvevan.LQ;
import com.zenvevan.GameManager;
import com.brilalia.util.CardPackage;

/**
 * Opens the payment URL in a browser, with the package value and the player's chat name filled in.
 */
final class PurchaseLinkClickListener implements View.OnClickListener {
    private final CardPackage card;
    private CardGridFragment fragment;

    PurchaseLinkClickListener(CardGridFragment fragment, CardPackage card) {
        this.fragment = fragment;
        this.card = card;
    }

    public final void onClick(View v) {
        // The "(VND)" and "(Name)" placeholders are replaced literally; the chat name is
        // URL-encoded before it goes into the URL.
        Intent intent = new Intent("android.intent.action.VIEW",
                Uri.parse(LQ.getPaymentUrl().replace("(VND)", "" + this.card.value).replace(
                        "(Name)",Uri.encode(GameManager.getInstance().getChatName()))));
        this.fragment.startActivity(intent);
    }
}
