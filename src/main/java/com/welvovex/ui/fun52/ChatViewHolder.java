/*
 * Caches one chat row's message TextView so recycled rows skip findViewById; the adapter argument
 * is ignored.
 */
package com.welvovex.ui.fun52;

import android.widget.TextView;

public final class ChatViewHolder {
    TextView messageView;

    public ChatViewHolder(ChatAdapter chatAdapter) {
    }
}
