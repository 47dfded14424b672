/*
 * Sends the composed mail on click. It reads the message text and picks the recipient, then either
 * calls GameManager.sendMail and finishes the dialog or shows a blank-field toast.
 */
package com.brilalia.facts.mail;

import android.view.View;

import com.zenvevan.GameManager;
import com.zenvevan.GameType;
import com.zenvevan.LQ;

import danhbaitienlen.choibai3c.bigkool2015.R;

final class SendMailClickListener implements View.OnClickListener {

    private DialogComposeMail mailDialog;

    SendMailClickListener(DialogComposeMail DialogComposeMail) {
        this.mailDialog = DialogComposeMail;
    }

    @Override
    public final void onClick(View view) {
        String messageContent = this.mailDialog.messageContent.getText().toString();
        String toAddress;
        // Feedback mode ignores the address field. The recipient is fixed at supportdesk2, or
        // adminmain on fun52.
        if (this.mailDialog.feedbackMode) {
            toAddress = "supportdesk2";
            if (LQ.serverType == GameType.fun52) {
                toAddress = "adminmain";
            }
        } else {
            toAddress = this.mailDialog.toAddress.getText().toString();
        }

        // Both strings must be non-empty. Whitespace-only text still counts as filled.
        if (messageContent.length() > 0 && toAddress.length() > 0) {
            GameManager.getInstance().sendMail(toAddress, messageContent);
            this.mailDialog.finish();
        } else {
            this.mailDialog.showToast(this.mailDialog.getString(R.string.c3_mail_warnblankfield));
        }
    }
}
