/*
 * Caches the views of one friend row so FriendsAdapter2 can rebind recycled rows without finding
 * them again. The constructor argument is not kept.
 */
package com.welvovex.ui.dautruong;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class FriendViewHolder2 {
	
	RelativeLayout root;
    TextView name;
    TextView online;
    Button actionButton1;
    Button actionButton2;
    ImageView avatar;
    RelativeLayout vipLayout;
    
    public FriendViewHolder2(FriendsFragment2 fragment) {
	}
}
