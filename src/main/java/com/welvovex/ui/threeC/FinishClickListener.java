/*
 * Closes the mailbox when clicked by calling finish on the Mailbox3C activity it was given.
 */
package com.welvovex.ui.threeC;

import android.view.View;

final class FinishClickListener
  implements View.OnClickListener
{
  private Mailbox3C mailbox;

  FinishClickListener(Mailbox3C mailbox)
  {
    this.mailbox = mailbox;
  }
  @Override
  public final void onClick(View v) {
    this.mailbox.finish();
  }
}
