/*
 * Copies a row check box's checked state into the ChatMessage held in its tag, then asks the
 * fragment to update its buttons; MailAdapter sets that tag on every bind.
 */
package com.brilalia.facts.bank;

import android.view.View;
import android.widget.CheckBox;

import com.zenvevan.ChatMessage;

import com.brilalia.util.BaseClickListener;

import danhbaitienlen.choibai3c.bigkool2015.R;

final class MailCheckListener extends BaseClickListener {
    private MailAdapter adapter;

    MailCheckListener(MailAdapter mailAdapter) {
        this.adapter = mailAdapter;
    }

    @Override
    public final void handleClick(View v) {
        ((ChatMessage) ((CheckBox) v).findViewById(R.id.checkbox).getTag()).read = ((CheckBox) v).isChecked();
        this.adapter.mailFragment.updateButtons();
    }
}
