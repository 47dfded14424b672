/*
 * Deletes the one mail shown in a reading dialog. The click wraps the stored mail id in a
 * single-element JSONArray, passes it to GameManager.sendRankRequest, then finishes the dialog.
 */
package com.brilalia.facts.mail;

import android.view.View;

import com.brilalia.util.BaseClickListener;
import com.zenvevan.GameManager;

import java.util.ArrayList;

import org.json.JSONArray;

final class DeleteMailClickListener2 extends BaseClickListener {
    private final int mailId;
    private DialogReadingMail readingDialog;

    DeleteMailClickListener2(DialogReadingMail DialogReadingMail, int mid) {
        this.readingDialog = DialogReadingMail;
        this.mailId = mid;
    }

    @Override
    public final void handleClick(View view) {
        ArrayList mailIds = new ArrayList();
        mailIds.add(this.mailId);
        // The array is built from the one-item list, so mail id 42 becomes [42].
        JSONArray array = new JSONArray(mailIds);
        GameManager.getInstance().sendRankRequest(array);
        this.readingDialog.finish();
    }
}
