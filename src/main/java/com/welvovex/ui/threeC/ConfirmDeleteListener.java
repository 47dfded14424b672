/*
 * Delete button of the mail deletion confirmation: it asks the Mailbox3C reached through
 * DeleteMailListener to delete the selected mails, then dismisses the dialog.
 */
package com.welvovex.ui.threeC;

import android.app.Dialog;
import android.view.View;

import com.brilalia.ui.dialogs.DialogClickListener;

final class ConfirmDeleteListener extends DialogClickListener
{
  private DeleteMailListener parent;

  ConfirmDeleteListener(DeleteMailListener parent, Dialog dialog)
  {
    super(dialog);
    this.parent = parent;
  }
  @Override
  public final void onClick(View v) {
    this.parent.mailbox.deleteSelectedMails();
    this.dialog.dismiss();
  }
}
