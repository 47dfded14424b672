/*
 * Starts a reply to the stored sender name from the reading dialog, then finishes the dialog on
 * every path.
 */
package com.brilalia.facts.mail;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.brilalia.util.BaseClickListener;
import com.zenvevan.GameType;
import com.zenvevan.LQ;

final class ReplyClickListener extends BaseClickListener {
    private final String toName;
    private DialogReadingMail readingDialog;

    ReplyClickListener(DialogReadingMail DialogReadingMail, String str) {
        this.readingDialog = DialogReadingMail;
        this.toName = str;
    }

    @Override
    public final void handleClick(View view) {
        // On langquat and fun52, the compose dialog opens directly with toName. Other servers
        // return toName as a RESULT_OK intent to the caller, which MailBox.onActivityResult acts
        // on only for dautruong.
        if (LQ.serverType == GameType.langquat || LQ.serverType == GameType.fun52) {
            Intent compose = new Intent(this.readingDialog.getApplicationContext(), DialogComposeMail.class);
            compose.putExtra("toName", this.toName);
            this.readingDialog.startActivity(compose);

        } else {
            Intent data = new Intent();
            data.putExtra("toName", this.toName);
            this.readingDialog.setResult(Activity.RESULT_OK, data);
        }
        this.readingDialog.finish();
    }
}
