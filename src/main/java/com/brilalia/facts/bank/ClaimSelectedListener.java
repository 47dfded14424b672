/*
 * Claims checked mails on the current page of a ReceivedBillFragment: it gathers the ids of
 * checked mails with a positive age, sends per-mail and batch requests through GameManager, then
 * reloads a page.
 */
package com.brilalia.facts.bank;

import android.view.View;

import com.zenvevan.ChatMessage;
import com.zenvevan.GameManager;

import com.brilalia.util.BaseClickListener;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;

final class ClaimSelectedListener extends BaseClickListener {
    private ReceivedBillFragment mailFragment;

    ClaimSelectedListener(ReceivedBillFragment billFragment) {
        this.mailFragment = billFragment;
    }

    @Override
    public final void handleClick(View v) {
        ArrayList<Integer> ids = new ArrayList<>();
        Iterator it = this.mailFragment.mailList.iterator();
        while (it.hasNext()) {
            ChatMessage msg = (ChatMessage) it.next();
            // read holds the check box state written by MailCheckListener; checked mails with age
            // 0 or less are left out.
            if (msg.read && msg.age > 0) {
                ids.add(Integer.valueOf(msg.id));
                // For each mail the adapter draws as unread, sendSelectItem is sent for its id and
                // addScore(-1) is called once.
                if (!msg.sex) {
                    GameManager.getInstance();
                    GameManager.sendSelectItem(msg.id);
                    GameManager.getInstance().addScore(-1);
                }
            }
        }
        JSONArray idsJson = new JSONArray(ids);
        GameManager.getInstance();
        GameManager.sendRankRequest(idsJson);
        // step back a page when every mail on this page was claimed
        if (ids.size() == this.mailFragment.mailList.size() && this.mailFragment.curPage > 1) {
            // The pre-decrement stores the new page before loading: if all 10 mails on page 3 are
            // claimed, page 2 loads, while page 1 is just reloaded.
            this.mailFragment.loadMailPage(this.mailFragment.mailType, --this.mailFragment.curPage);
        } else {
            this.mailFragment.loadMailPage(this.mailFragment.mailType, this.mailFragment.curPage);
        }
    }
}
