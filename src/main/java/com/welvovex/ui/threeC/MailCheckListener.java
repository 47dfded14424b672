/*
 * Tracks a mail row's checkbox: the ChatMessage tagged on the checkbox gets its read field set to
 * the checked state, then the mailbox refreshes its delete button.
 */
package com.welvovex.ui.threeC;

import android.view.View;
import android.widget.CheckBox;

import com.zenvevan.ChatMessage;
import com.brilalia.util.BaseClickListener;

import danhbaitienlen.choibai3c.bigkool2015.R;

final class MailCheckListener extends BaseClickListener
{
  private MailListAdapter adapter;

  MailCheckListener(MailListAdapter adapter)
  {
    this.adapter = adapter;
  }
  @Override
  public final void handleClick(View v) {
    CheckBox checkBox = (CheckBox)v;
    ChatMessage mail = (ChatMessage)v.findViewById(R.id.checkbox).getTag();
    mail.read = checkBox.isChecked();
    this.adapter.mailbox.updateDeleteButton();
  }
}
