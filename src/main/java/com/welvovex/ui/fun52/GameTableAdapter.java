/*
 * Lists game tables from a fixed RoomInfo array, one row per table. Each row shows the name, id,
 * stake with the brand name, and the min/max player count, with alternating row backgrounds.
 * getView inflates a fresh row on every call and sizes its text from the shared
 * Lobby52Fun.textSize. Tapping the players cell asks the lobby to show a dialog listing the
 * table's items.
 */
package com.welvovex.ui.fun52;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zenvevan.LQ;
import com.zenvevan.RoomInfo;
import com.brilalia.util.MoneyFormat;

import danhbaitienlen.choibai3c.bigkool2015.R;

final class GameTableAdapter
extends BaseAdapter {
    Lobby52Fun lobby;
    private Context context;
    private LayoutInflater inflater;
    private RoomInfo[] tables;

    public GameTableAdapter(Lobby52Fun lobby52Fun, Context context, RoomInfo[] roomInfos) {
        this.lobby = lobby52Fun;
        // The array is kept as passed, and getCount, getItem and getItemId index it directly, so
        // it must not be null.
        this.tables = roomInfos;
        this.context = context;
        this.inflater = (LayoutInflater)this.context.getSystemService("layout_inflater");
    }

    @Override
    public final int getCount() {
        return this.tables.length;
    }

    @Override
    public final Object getItem(int n) {
        return this.tables[n];
    }

    @Override
    public final long getItemId(int n) {
        // Row ids come from RoomInfo.getId, the same number shown in the id cell.
        return this.tables[n].getId();
    }

    @Override
    public final View getView(int n, View view, ViewGroup viewGroup) {
        // This placeholder View is replaced on the next line, and the recycled view parameter is
        // never reused.
        View itemView = new View(this.context);
        itemView = this.inflater.inflate(R.layout.game_item, null);
        RoomInfo roomInfo = this.tables[n];
        TextView nameView = (TextView)itemView.findViewById(R.id.txtTableName);
        nameView.setText(String.valueOf(roomInfo.getName()));
        nameView.setTextSize(Lobby52Fun.textSize);
        TextView idView = (TextView)itemView.findViewById(R.id.txtTablePhongCho);
        idView.setText(String.valueOf(roomInfo.getId()));
        idView.setTextSize(Lobby52Fun.textSize);
        TextView markView = (TextView)itemView.findViewById(R.id.txtMarkPhongCho);
        markView.setText(String.valueOf(MoneyFormat.format(roomInfo.getMark())) + " " + LQ.getBrandName());
        markView.setTextSize(Lobby52Fun.textSize);
        TextView playersView = (TextView)itemView.findViewById(R.id.txtNumberPeoplePhongCho);
        // Shows min and max players, for example "2/4".
        playersView.setText(String.valueOf(String.valueOf(roomInfo.getMinPlayers())) + "/" + roomInfo.getMaxPlayers());
        playersView.setTextSize(Lobby52Fun.textSize);
        String itemsText = "";
        int itemCount = roomInfo.getItems().size();
        // With no items the text stays empty, and the dialog receives an empty string.
        if (itemCount > 0) {
            // two items per line
            for (int i = 0; i < itemCount - 1; ++i) {
                itemsText = String.valueOf(itemsText) + roomInfo.getItems().get(i) + ((1 + i) % 2 > 0 ? " - " : "\n");
            }
            itemsText = String.valueOf(itemsText) + roomInfo.getItems().get(itemCount - 1);
        }
        playersView.setOnClickListener(new TableJoinClickListener(this, itemsText));
        // Odd rows get the fixed color value, and even rows get 0, which is fully transparent.
        if (n % 2 != 0) {
            itemView.setBackgroundColor(-1727656668);
            return itemView;
        } else {
            itemView.setBackgroundColor(0);
            return itemView;
        }
    }

}
