/*
 * Opens DialogReadingMail3C with the "email" extra set to false, through startActivityForResult
 * with request code 1 so the result comes back to Mailbox3C.
 */
package com.welvovex.ui.threeC;

import android.content.Intent;
import android.view.View;

final class OpenComposeClickListener
  implements View.OnClickListener
{
  private Mailbox3C mailbox;

  OpenComposeClickListener(Mailbox3C mailbox)
  {
    this.mailbox = mailbox;
  }
  @Override
  public final void onClick(View v) {
    Intent req = new Intent(this.mailbox, DialogReadingMail3C.class);
    req.putExtra("email", false);
    this.mailbox.startActivityForResult(req, 1);
  }
}
