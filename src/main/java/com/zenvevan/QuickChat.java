/*
 * A holder that can't be instantiated; its one method reads the string array from the current
 * BaseGameActivity's resources on every call.
 */
package com.zenvevan;

import com.welvovex.ui.langquat.BaseGameActivity;

import danhbaitienlen.choibai3c.bigkool2015.R;

/**
 * The app's quick-chat helper: the preset table-chat phrases.
 */
public final class QuickChat {
    private QuickChat() {
    }

    /** The quick-chat phrase shown in slot i (0..7) of the chat panel. */
    public static CharSequence phrase(int i) {
        // An index outside the array throws ArrayIndexOutOfBoundsException.
        return BaseGameActivity.getInstance().getResources().getStringArray(R.array.quick_chat_messages)[i];
    }
}
