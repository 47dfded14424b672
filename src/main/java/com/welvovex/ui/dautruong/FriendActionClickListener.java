package com.welvovex.ui.dautruong;

import android.content.Intent;
import android.view.View;

import com.welvovex.headchat.ListHistoryChat;
import com.welvovex.ui.threeC.DialogReadingMail3C;
import com.zenvevan.GameManager;
import com.zenvevan.ServerInfo;

import java.util.List;

/**
 * Handles a friend row's second button. If the friend's pass is non-empty (the row shows them
 * online in that game), the name is added to GameManager.recentChats unless it is already there,
 * and ListHistoryChat opens for that username. Otherwise DialogReadingMail3C opens to write to the
 * friend, with the "add" and "feedback" extras.
 */
final class FriendActionClickListener implements View.OnClickListener {
    private FriendsAdapter2 adapter;
    private final ServerInfo friend;

    FriendActionClickListener(FriendsAdapter2 adapter, ServerInfo friend) {
        this.adapter = adapter;
        this.friend = friend;
    }

    @Override
    public final void onClick(final View v) {
        if (friend.pass != null && !friend.pass.isEmpty()) {
            boolean isNewChat = true;
            // Names are compared ignoring case, so "An" and "an" count as the same recent chat.
            for (String name : (List<String>) GameManager.recentChats) {
                if (name.equalsIgnoreCase(friend.name)) {
                    isNewChat = false;
                }
            }
            if (isNewChat) {
                GameManager.recentChats.add(friend.name);
            }
            // CLEAR_TOP closes any activities above an existing ListHistoryChat in the task
            // instead of stacking another on top. NEW_TASK is set alongside it.
            Intent intent = new Intent(adapter.friendsFragment.getActivity(), ListHistoryChat.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("username", friend.name);
            adapter.friendsFragment.startActivity(intent);
        } else {
            Intent intent = new Intent(adapter.friendsFragment.getActivity(), DialogReadingMail3C.class);
            intent.putExtra("add", friend.name);
            intent.putExtra("feedback", true);
            adapter.friendsFragment.startActivity(intent);
        }
    }
}
