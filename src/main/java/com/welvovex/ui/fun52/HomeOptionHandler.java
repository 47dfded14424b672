/*
 * Message handler for the home screen that returns false for every custom message. Only the
 * activity is passed to MessageHandlerBase, and the HomeOption52Fun argument is ignored.
 */
package com.welvovex.ui.fun52;

import android.os.Message;

import com.welvovex.ui.langquat.BaseGameActivity;
import com.welvovex.ui.langquat.MessageHandlerBase;

final class HomeOptionHandler
extends MessageHandlerBase {
    HomeOptionHandler(HomeOption52Fun homeOption52Fun, BaseGameActivity baseGameActivity) {
        super(baseGameActivity);
    }

    @Override
    public final boolean handleCustomMessage(Message message) {
        return false;
    }
}
