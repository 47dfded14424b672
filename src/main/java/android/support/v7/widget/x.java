package android.support.v7.widget;

import com.welvovex.ui.langquat.BaseGameActivity;

import danhbaitienlen.choibai3c.bigkool2015.R;

/**
 * The app's quick-chat helper (kept under its obfuscated name): the preset table-chat phrases.
 */
public final class x {
    private x() {
    }

    /** The quick-chat phrase shown in slot i (0..7) of the chat panel. */
    public static CharSequence h(int i) {
        return BaseGameActivity.getInstance().getResources().getStringArray(R.array.quick_chat_messages)[i];
    }
}
