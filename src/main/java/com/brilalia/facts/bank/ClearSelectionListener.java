/*
 * Unchecks every mail in the fragment's list, hands the list to the adapter and redraws it, then
 * hides cancelButton, getAgButton and deleteButton.
 */
package com.brilalia.facts.bank;

import android.view.View;

import com.zenvevan.ChatMessage;

import com.brilalia.util.BaseClickListener;

import java.util.Iterator;

final class ClearSelectionListener extends BaseClickListener {
    private ReceivedBillFragment mailFragment;

    ClearSelectionListener(ReceivedBillFragment billFragment) {
        this.mailFragment = billFragment;
    }

    @Override
    public final void handleClick(View v) {
        Iterator it = this.mailFragment.mailList.iterator();
        while (it.hasNext()) {
            ((ChatMessage) it.next()).read = false;
        }
        this.mailFragment.adapter.setItems(this.mailFragment.mailList);
        this.mailFragment.adapter.notifyDataSetChanged();
        // 8 is View.GONE, so the hidden buttons also give up their space.
        this.mailFragment.cancelButton.setVisibility(8);
        this.mailFragment.getAgButton.setVisibility(8);
        this.mailFragment.deleteButton.setVisibility(8);
    }
}
