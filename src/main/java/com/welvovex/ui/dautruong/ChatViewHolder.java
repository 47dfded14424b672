/*
 * Caches the message TextView of one chat row so ChatAdapter can reuse it.
 */
package com.welvovex.ui.dautruong;

import android.widget.TextView;

public final class ChatViewHolder
{
    TextView textView;

    public ChatViewHolder(ChatAdapter paramChatAdapter) {}
}
