/*
 * Caches the child views of one friends-list row so a recycled row skips lookups; the constructor
 * ignores its fragment argument.
 */
package com.welvovex.ui.dautruong;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class FriendViewHolder {
    RelativeLayout rootLayout;
    TextView nameText;
    TextView onlineText;
    Button deleteButton;
    Button addButton;
    ImageView avatarImage;
    RelativeLayout vipLayout;

    public FriendViewHolder(FriendsFragment fragment) {}
}
