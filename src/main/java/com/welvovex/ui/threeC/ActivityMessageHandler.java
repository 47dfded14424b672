/*
 * Hooks the mailbox activity into MessageHandlerBase without handling any custom message itself:
 * handleCustomMessage returns false for every Message.
 */
package com.welvovex.ui.threeC;

import android.os.Message;

import com.welvovex.ui.langquat.BaseGameActivity;
import com.welvovex.ui.langquat.MessageHandlerBase;

final class ActivityMessageHandler extends MessageHandlerBase
{
  ActivityMessageHandler(Mailbox3C mailbox, BaseGameActivity activity)
  {
    super(activity);
  }

  @Override
  public final boolean handleCustomMessage(Message msg)
  {
    return false;
  }
}
