/*
 * Hands the base activity to MessageHandlerBase. It answers true for every custom message without
 * acting on the message.
 */
package com.welvovex.ui.fun52;

import android.os.Message;

import com.welvovex.ui.langquat.BaseGameActivity;
import com.welvovex.ui.langquat.MessageHandlerBase;

final class LobbyMessageHandler extends MessageHandlerBase {
    LobbyMessageHandler(Lobby52Fun activity, BaseGameActivity baseActivity) {
        super(baseActivity);
    }

    @Override
    public final boolean handleCustomMessage(Message msg) {
        return true;
    }
}
