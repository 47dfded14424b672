/*
 * Through BaseClickListener's handleClick, starts DialogReadingMail3C from the Mailbox3C for a
 * result, with request code 1 and the "email" extra set to false.
 */
package com.welvovex.ui.threeC;

import android.content.Intent;
import android.view.View;

import com.brilalia.util.BaseClickListener;

final class OpenMailListener extends BaseClickListener
{
  private Mailbox3C mailbox;

  OpenMailListener(Mailbox3C mailbox)
  {
    this.mailbox = mailbox;
  }
  @Override
  public final void handleClick(View v) {
    Intent req = new Intent(this.mailbox, DialogReadingMail3C.class);
    req.putExtra("email", false);
    this.mailbox.startActivityForResult(req, 1);
  }
}
