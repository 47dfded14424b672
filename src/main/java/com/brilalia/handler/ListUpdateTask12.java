/*
 * Routes a page of mail entries in a JSONArray to the current screen. A SpecialFragmentActivity
 * gets the array, the page number and the constant 12, and a Mailbox3C gets only the array to
 * display.
 */
package com.brilalia.handler;

import org.json.JSONArray;

import com.welvovex.ui.dautruong.SpecialFragmentActivity;
import com.welvovex.ui.langquat.BaseGameActivity;
import com.welvovex.ui.threeC.Mailbox3C;

final class ListUpdateTask12 implements Runnable {

    private final JSONArray mails;
    private final int currentPage;

    ListUpdateTask12(JSONArray mails, int currentPage) {
        this.mails = mails;
        this.currentPage = currentPage;
    }

    @Override
    public final void run() {
        if (BaseGameActivity.getInstance() instanceof SpecialFragmentActivity) {
            SpecialFragmentActivity activity = (SpecialFragmentActivity) BaseGameActivity.getInstance();
            activity.dispatchMailData(mails, currentPage, 12);
        } else if (BaseGameActivity.getInstance() instanceof Mailbox3C) {
            Mailbox3C instance = (Mailbox3C) BaseGameActivity.getInstance();
            instance.displayMails(mails);
        }
    }
}
