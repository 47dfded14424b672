/*
 * Starts DialogReadingMail3C from the Mailbox3C with "email" set to false and request code 1, the
 * same request OpenMailListener and OpenComposeClickListener make.
 */
package com.welvovex.ui.threeC;

import android.content.Intent;
import android.view.View;

import com.brilalia.util.BaseClickListener;

final class ReadMailListener extends BaseClickListener
{
  private Mailbox3C mailbox;

  ReadMailListener(Mailbox3C mailbox)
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
