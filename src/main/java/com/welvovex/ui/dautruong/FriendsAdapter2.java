/*
 * Binds a list of ServerInfo friends to rows inflated from item_friends. Each bind rescales
 * margins and sizes, then sets the name, online status, VIP stars and avatar, and attaches new
 * listeners. The first button sends a delete request through DeleteFriendClickListener2, and the
 * second opens chat or mail through FriendActionClickListener. Avatars load through Universal
 * Image Loader with an AvatarLoadListener3 that rounds the bitmap. friendsFragment is
 * package-visible so those listeners can reach the host activity.
 */
package com.welvovex.ui.dautruong;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welvovex.ui.langquat.BaseGameActivity;
import com.zenvevan.GameManager;
import com.zenvevan.ServerInfo;
import com.nostra13.universalimageloader.core.ImageLoader;

import danhbaitienlen.choibai3c.bigkool2015.R;

import java.util.ArrayList;

public final class FriendsAdapter2 extends ArrayAdapter {

    private LayoutInflater inflater;
    /**
     * Replaced by the constructor's list, which is also handed to ArrayAdapter, so both work over
     * the same entries.
     */
    private ArrayList friends = new ArrayList();
    private Context context;
    FriendsFragment2 friendsFragment;
    /**
     * Holds the holder of the row being bound and is overwritten on every getView call.
     */
    FriendViewHolder2 holder;

    public FriendsAdapter2(FriendsFragment2 friendsFragment, Context context, ArrayList listFriend) {
        // simple_list_item_1 is only the superclass's default; getView always inflates
        // item_friends itself.
        super(context, android.R.layout.simple_list_item_1, listFriend);
        this.friendsFragment = friendsFragment;
        this.context = context;
        this.friends = listFriend;
    }

    @Override
    public final int getCount() {
        return friends.size();
    }

    @Override
    public final View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // The inflater is fetched the first time a row is inflated and kept for later rows.
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.item_friends, null);
            holder = new FriendViewHolder2(friendsFragment);
            holder.root = (RelativeLayout) convertView.findViewById(R.id.root);
            holder.vipLayout = (RelativeLayout) convertView.findViewById(R.id.layout_vip);
            holder.name = (TextView) convertView.findViewById(R.id.name);
            holder.online = (TextView) convertView.findViewById(R.id.online);
            holder.actionButton1 = (Button) convertView.findViewById(R.id.bt1);
            holder.actionButton2 = (Button) convertView.findViewById(R.id.bt2);
            holder.avatar = (ImageView) convertView.findViewById(R.id.avatar);
            convertView.setTag(holder);
        } else {
            holder = (FriendViewHolder2) (convertView.getTag());
        }
        // Labels, margins and sizes are applied on every bind, not only when a row is inflated, so
        // recycled rows end up the same as new ones. The numbers are passed to the
        // BaseGameActivity scaling helpers.
        holder.actionButton1.setText("Hủy bạn");
        BaseGameActivity.setLeftMargin(holder.name, 8);
        BaseGameActivity.setTopMargin(holder.name, 8);
        BaseGameActivity.setLeftMargin(holder.online, 8);
        BaseGameActivity.setTopMargin(holder.online, 5);
        BaseGameActivity.setLeftMargin(holder.vipLayout, 8);
        BaseGameActivity.setBottomMargin(holder.vipLayout, 10);
        holder.name.setTextSize(BaseGameActivity.textScale + 1);
        holder.online.setTextSize(BaseGameActivity.textScale + 1);
        BaseGameActivity.setLeftMargin(holder.avatar, 6);
        BaseGameActivity.setViewSizeByHeight(holder.avatar, 60, 60);
        BaseGameActivity.setViewHeightByHeight(holder.root, 80);
        BaseGameActivity.setViewSizeByHeight(holder.actionButton1, 120, 30);
        BaseGameActivity.setViewSizeByHeight(holder.actionButton2, 120, 30);
        BaseGameActivity.setRightMargin(holder.actionButton1, 6);
        BaseGameActivity.setTopMargin(holder.actionButton1, 5);
        BaseGameActivity.setRightMargin(holder.actionButton2, 6);
        BaseGameActivity.setBottomMargin(holder.actionButton2, 5);

        // ServerInfo fields carry the friend's data. name is shown, pass is the game the friend is
        // online in, version drives the star drawing, and amount goes to getAvatarUrl.
        final ServerInfo friend = (ServerInfo) (friends.get(position));
        holder.name.setText(friend.name);
        // A null or empty pass shows "Offline" and the mail label; otherwise the row shows "Online
        // game " plus pass and the chat label. FriendActionClickListener uses the same test, so
        // the label and the action match.
        if (friend.pass != null && !friend.pass.isEmpty()) {
            holder.online.setText("Online game " + friend.pass);
            holder.actionButton2.setText("Chat");
        } else {
            holder.online.setText("Offline");
            holder.actionButton2.setText("Gửi thư");
        }
        // Stars are drawn into vipLayout from friend.version, with a size of 70 scaled by height.
        GameManager.getCurrentActivity().drawStarsBySize(friend.version, holder.vipLayout, BaseGameActivity.scaleHeight(70));
        // A new AvatarLoadListener3 on each bind hides the avatar until its image arrives.
        ImageLoader.getInstance().displayImage(BaseGameActivity.getAvatarUrl(friend.amount), holder.avatar, new AvatarLoadListener3(this));
        // New listeners on each bind tie the buttons to the friend now shown, not the one the
        // recycled row showed before.
        holder.actionButton1.setOnClickListener(new DeleteFriendClickListener2(this, friend));
        holder.actionButton2.setOnClickListener(new FriendActionClickListener(this, friend));
        return convertView;
    }
}
