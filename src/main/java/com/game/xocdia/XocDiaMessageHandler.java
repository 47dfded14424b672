/*
 * Message handler for the activity. It passes the base activity to its parent and returns false
 * for every custom message, so none is reported as handled.
 */
package com.game.xocdia;

import android.os.Message;

import com.welvovex.ui.langquat.BaseGameActivity;
import com.welvovex.ui.langquat.MessageHandlerBase;

final class XocDiaMessageHandler extends MessageHandlerBase
{
    XocDiaMessageHandler(XocDiaActivity baseGameActivity, BaseGameActivity activity)
    {
        super(activity);
    }

    @Override
    public final boolean handleCustomMessage(Message message)
    {
        return false;
    }

}
