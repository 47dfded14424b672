/*
 * Binds each friend entry to a row showing name, online state, star rating and avatar, with delete
 * and add buttons that send requests for that friend. Rows are recycled through FriendViewHolder
 * tags. Every bind reapplies sizes, texts and listeners, so a reused row shows only the current
 * friend.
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

import java.util.ArrayList;

import com.welvovex.ui.langquat.BaseGameActivity;
import com.zenvevan.GameManager;
import com.zenvevan.ServerInfo;
import com.nostra13.universalimageloader.core.ImageLoader;

import danhbaitienlen.choibai3c.bigkool2015.R;

public final class FriendsAdapter extends ArrayAdapter {
    private LayoutInflater inflater;
    private Context context;
    /**
     * Rows and the row count come from this list, the same list handed to the superclass.
     */
    private ArrayList friends;
    /**
     * A shared field, reassigned on each getView call, so it refers only to the row being bound.
     */
    FriendViewHolder holder;
    FriendsFragment fragment;

    public FriendsAdapter(FriendsFragment fragment, Context context, ArrayList friends) {
        super(context, android.R.layout.simple_list_item_1, friends);
        this.friends = new ArrayList();

        this.fragment = fragment;
        this.context = context;
        this.friends= friends;
    }


    @Override
    public int getCount() {
        return friends.size();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Only a fresh row is inflated and has its views looked up. Its holder is stored as the
        // view's tag so later binds can reuse it.
        if (convertView == null) {
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.item_friends, null);

            holder = new FriendViewHolder(this.fragment);
            holder.rootLayout  = ((RelativeLayout) convertView.findViewById(R.id.root));
            holder.vipLayout  = ((RelativeLayout) convertView.findViewById(R.id.layout_vip));
            holder.nameText = ((TextView) convertView.findViewById(R.id.name));
            holder.onlineText =  ((TextView) convertView.findViewById(R.id.online));
            holder.deleteButton = ((Button) convertView.findViewById(R.id.bt1));
            holder.addButton  = ((Button) convertView.findViewById(R.id.bt2));

            holder.avatarImage = ((ImageView) convertView.findViewById(R.id.avatar));


            convertView.setTag(holder);
        } else {
            holder = (FriendViewHolder) convertView.getTag();
        }

        // The labels, margins and sizes below are applied on every bind, recycled rows included.
        holder.deleteButton.setText("Xóa");
        holder.addButton.setText("Kết bạn");


        BaseGameActivity.setLeftMargin(holder.nameText, 8);
        BaseGameActivity.setTopMargin(holder.nameText, 8);

        BaseGameActivity.setLeftMargin(holder.onlineText, 8);
        BaseGameActivity.setTopMargin(holder.onlineText, 5);

        BaseGameActivity.setLeftMargin(holder.vipLayout, 8);
        BaseGameActivity.setBottomMargin(holder.vipLayout, 10);

        holder.nameText.setTextSize(BaseGameActivity.textScale + 1);
        holder.onlineText.setTextSize(BaseGameActivity.textScale + 1);



        BaseGameActivity.setLeftMargin(holder.avatarImage, 6);
        BaseGameActivity.setViewSizeByHeight(holder.avatarImage, 60, 60);

        BaseGameActivity.setViewHeightByHeight(holder.rootLayout, 80);


        BaseGameActivity.setViewSizeByHeight(holder.deleteButton, 120, 30);
        BaseGameActivity.setViewSizeByHeight(holder.addButton, 120, 30);

        BaseGameActivity.setRightMargin(holder.deleteButton, 6);
        BaseGameActivity.setTopMargin(holder.deleteButton, 5);

        BaseGameActivity.setRightMargin(holder.addButton, 6);
        BaseGameActivity.setBottomMargin(holder.addButton, 5);


        ServerInfo friend = (ServerInfo) this.friends.get(position);
        holder.nameText.setText(friend.name);



        // The pass field carries the game a friend is in. Null or empty shows Offline, and a value
        // v shows "Online game v".
        if (friend.pass == null || friend.pass.isEmpty()){
            holder.onlineText.setText("Offline");
        } else {
            holder.onlineText.setText("Online game " + friend.pass);
        }



        // Stars come from the friend's version field and are drawn into the VIP area at a size
        // scaled from 70.
        GameManager.getCurrentActivity().drawStarsBySize(friend.version, holder.vipLayout, BaseGameActivity.scaleHeight(70));

        // The avatar URL is built from the amount field, and the listener keeps the image hidden
        // until loading ends.
        ImageLoader.getInstance().displayImage(BaseGameActivity.getAvatarUrl(friend.amount), holder.avatarImage, new AvatarLoadListener(this));

        // Each bind creates new listeners tied to this position's friend. A recycled row's old
        // listeners would act on the friend that row showed before.
        holder.deleteButton.setOnClickListener(new DeleteFriendClickListener(this, friend));
        holder.addButton.setOnClickListener(new AddFriendClickListener(this, friend));

        return convertView;
    }
}
