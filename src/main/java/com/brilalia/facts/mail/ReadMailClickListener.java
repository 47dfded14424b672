/*
 * Opens a mail from the list in DialogReadingMail. The click reads the ChatMessage tagged on the
 * row's checkbox and passes the sender, content and id as extras, plus the age only when it is
 * above 0.
 */
package com.brilalia.facts.mail;

import android.content.Intent;
import android.view.View;

import com.zenvevan.GameManager;

import danhbaitienlen.choibai3c.bigkool2015.R;

import com.brilalia.util.BaseClickListener;
import com.zenvevan.ChatMessage;

final class ReadMailClickListener extends BaseClickListener {
    private MailListAdapter adapter;

    ReadMailClickListener(MailListAdapter mailListAdapter) {
        this.adapter = mailListAdapter;
    }

    @Override
    public final void handleClick(View view) {
        View box = view.findViewById(R.id.checkbox);
        ChatMessage item = (ChatMessage) box.getTag();
        Intent intent = new Intent(adapter.mailBox, DialogReadingMail.class);
        intent.putExtra("fromName", item.sender);
        intent.putExtra("content", item.message);
        intent.putExtra("id", item.id);
        if (item.age > 0) {
            intent.putExtra("ag", item.age);
        }
        // Mails whose sex flag is false trigger sendSelectItem and addScore(-1), as
        // MailBox.deleteSelectedMails also does.
        if (!item.sex) {
            GameManager.getInstance().sendSelectItem(item.id);
            GameManager.getInstance().addScore(-1);
        }
        // Request code 100 is the one MailBox.onActivityResult checks for a reply name.
        adapter.mailBox.startActivityForResult(intent, 100);
    }
}
