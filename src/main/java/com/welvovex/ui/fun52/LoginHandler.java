/*
 * Message handler for the login screen that returns false for every custom message. Only the
 * activity is passed to MessageHandlerBase, and the Login52Fun argument is ignored.
 */
package com.welvovex.ui.fun52;

import android.os.Message;

import com.welvovex.ui.langquat.BaseGameActivity;
import com.welvovex.ui.langquat.MessageHandlerBase;

final class LoginHandler
extends MessageHandlerBase {
    LoginHandler(Login52Fun login52Fun, BaseGameActivity baseGameActivity) {
        super(baseGameActivity);
    }

    @Override
    public final boolean handleCustomMessage(Message message) {
        return false;
    }
}
