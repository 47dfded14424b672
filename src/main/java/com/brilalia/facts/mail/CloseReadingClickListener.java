/*
 * Closes the reading dialog on click, first posting empty message 5 to the GameManager UI handler
 * and then calling finish on the given DialogReadingMail.
 */
package com.brilalia.facts.mail;

import android.view.View;

import com.brilalia.util.BaseClickListener;
import com.zenvevan.GameManager;

final class CloseReadingClickListener extends BaseClickListener {
    private DialogReadingMail readingDialog;

    CloseReadingClickListener(DialogReadingMail DialogReadingMail) {
        this.readingDialog = DialogReadingMail;
    }

    @Override
    public final void handleClick(View view) {
        GameManager.getInstance().uiHandler.sendEmptyMessage(5);
        this.readingDialog.finish();
    }
}
