/*
 * Handles the keyboard Next action for the compose dialog by moving focus to the dialog's
 * messageContent field and reporting the action as handled.
 */
package com.brilalia.facts.mail;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

final class FocusNextEditorListener implements TextView.OnEditorActionListener {
    private DialogComposeMail mailDialog;

    FocusNextEditorListener(DialogComposeMail DialogComposeMail) {
        this.mailDialog = DialogComposeMail;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        boolean isEvented = false;
        if (actionId == EditorInfo.IME_ACTION_NEXT) {
            this.mailDialog.messageContent.requestFocus();
            isEvented = true;
        }
        // Returning false for any other action leaves that action to the editor's default
        // handling.
        return isEvented;
    }
}
