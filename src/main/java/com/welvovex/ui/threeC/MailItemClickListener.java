/*
 * List item listener on the mailbox that shows a toast with the tapped row position, for example
 * "3" for the fourth row.
 */
package com.welvovex.ui.threeC;

import android.view.View;
import android.widget.AdapterView;

final class MailItemClickListener
  implements AdapterView.OnItemClickListener
{
  private Mailbox3C mailbox;

  MailItemClickListener(Mailbox3C mailbox)
  {
    this.mailbox = mailbox;
  }
  @Override
  public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
    this.mailbox.showToast("" + position);
  }
}
