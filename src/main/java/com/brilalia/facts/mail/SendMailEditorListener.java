/*
 * Sends the composed mail from the keyboard's Send action. It repeats the recipient choice and
 * blank-field check of SendMailClickListener, so the two paths behave the same for the same input.
 */
package com.brilalia.facts.mail;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.zenvevan.GameManager;
import com.zenvevan.GameType;
import com.zenvevan.LQ;

import danhbaitienlen.choibai3c.bigkool2015.R;

final class SendMailEditorListener implements TextView.OnEditorActionListener {
    private DialogComposeMail mailDialog;

    SendMailEditorListener(DialogComposeMail DialogComposeMail) {
        this.mailDialog = DialogComposeMail;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        boolean isEvented = false;
        // Only IME_ACTION_SEND is handled here. Any other action returns false and falls through
        // to the editor's default handling.
        if (actionId == EditorInfo.IME_ACTION_SEND) {
            String messageContent = this.mailDialog.messageContent.getText().toString();
            String toAddress;
            // In feedback mode the typed address is not read. The recipient is supportdesk2, or
            // adminmain on fun52.
            if (this.mailDialog.feedbackMode) {
                toAddress = "supportdesk2";
                if (LQ.serverType == GameType.fun52) {
                    toAddress = "adminmain";
                }
            } else {
                toAddress = this.mailDialog.toAddress.getText().toString();
            }

            // warn when leaving toAddress or content blank
            if (messageContent.length() > 0 && toAddress.length() > 0) {
                GameManager.getInstance().sendMail(toAddress, messageContent);
                this.mailDialog.finish();

            } else {
                this.mailDialog.showToast(this.mailDialog.getString(R.string.c3_mail_warnblankfield));
            }

            // The action is reported as handled even when the blank-field toast was shown. The
            // event is consumed and the dialog stays open for correction.
            isEvented = true;
        }
        return isEvented;
    }
}
