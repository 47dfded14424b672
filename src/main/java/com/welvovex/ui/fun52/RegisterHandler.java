/*
 * Message handler for the registration screen that returns true for every custom message without
 * acting on it. Only the activity is passed to MessageHandlerBase, and the RegisterActivity
 * argument is unused.
 */
package com.welvovex.ui.fun52;

import android.os.Message;

import com.welvovex.ui.langquat.BaseGameActivity;
import com.welvovex.ui.langquat.MessageHandlerBase;

final class RegisterHandler
extends MessageHandlerBase {
    RegisterHandler(RegisterActivity registerActivity, BaseGameActivity baseGameActivity) {
        super(baseGameActivity);
    }

    @Override
    public final boolean handleCustomMessage(Message message) {
        return true;
    }
}
