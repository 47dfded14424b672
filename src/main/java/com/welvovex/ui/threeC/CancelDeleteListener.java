/*
 * Cancel button of DeleteMailListener's confirmation dialog: clicking it only dismisses the dialog
 * and leaves the selected mails in place.
 */
package com.welvovex.ui.threeC;

import android.app.Dialog;
import android.view.View;

import com.brilalia.ui.dialogs.DialogClickListener;

final class CancelDeleteListener extends DialogClickListener
{
  CancelDeleteListener(DeleteMailListener listener, Dialog dialog)
  {
    super(dialog);
  }
  @Override
  public final void onClick(View v) {
    this.dialog.dismiss();
  }
}
