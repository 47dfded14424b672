/*
 * Holds the message TextView of one chat row; ChatAdapter2 stores it as the row's tag.
 */
package com.welvovex.ui.dautruong;

import android.widget.TextView;

public final class ChatViewHolder2 {
	
    TextView messageText;
    
    public ChatViewHolder2(ChatAdapter2 chatAdapter2) {
    	
	}
}
