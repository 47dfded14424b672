/*
 * Negative button of the item-mode cashout confirmation built by CashoutClickListener; it only
 * dismisses the dialog, so no request is sent.
 */
package com.welvovex.ui.threeC;

import android.app.Dialog;
import android.view.View;

import com.brilalia.ui.dialogs.DialogClickListener;

final class DismissDialogListener extends DialogClickListener
{
  DismissDialogListener(CashoutClickListener listener, Dialog dialog)
  {
    super(dialog);
  }

  @Override
  public final void onClick(View v)
  {
    this.dialog.dismiss();
  }
}
