/*
 * Opens the mailbox's delete confirmation dialog and wires ConfirmDeleteListener and
 * CancelDeleteListener to its two buttons.
 */
package com.welvovex.ui.threeC;

import android.view.View;

import com.brilalia.ui.dialogs.MessageDialog;
import com.brilalia.util.BaseClickListener;

import danhbaitienlen.choibai3c.bigkool2015.R;

final class DeleteMailListener extends BaseClickListener
{
  final Mailbox3C mailbox;

  DeleteMailListener(Mailbox3C mailbox)
  {
    this.mailbox = mailbox;
  }
  @Override
  public final void handleClick(View v) {
    MessageDialog dialog = new MessageDialog(this.mailbox);
    dialog.setMessage(this.mailbox.getString(R.string.mail_xacnhan));
    // The roles are crossed: the negative button carries the delete text and action, and the
    // positive button cancels.
    dialog.setNegativeText(this.mailbox.getString(R.string.mail_xoa));
    dialog.setNegativeListener(new ConfirmDeleteListener(this, dialog));
    dialog.setPositiveText(this.mailbox.getString(R.string.c3_btn_huy));
    dialog.setPositiveListener(new CancelDeleteListener(this, dialog));
    dialog.showWithRatio(0.95F, 0.4F);
  }
}
