/*
 * Renders chat entries from a shared list of ItemInfo as HTML-formatted rows, and lets a tap on a
 * row start a private reply. getView inflates a row only when no recycled view is given. It stores
 * the row's text view in a ChatViewHolder set as the view's tag, so recycled rows skip the
 * lookups. Each entry's name and detail are HTML-escaped, wrapped in colored font tags and parsed
 * with Html.fromHtml.
 */
package com.welvovex.ui.fun52;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zenvevan.ItemInfo;

import java.util.ArrayList;
import java.util.List;

import danhbaitienlen.choibai3c.bigkool2015.R;

public final class ChatAdapter
extends BaseAdapter {
    private Context context;
    /**
     * Holds only the holder from the most recent getView call; each row keeps its own holder in
     * its tag.
     */
    private ChatViewHolder holder;
    private LayoutInflater inflater;
    Lobby52Fun lobby;
    /**
     * This empty list is always replaced by the constructor argument.
     */
    List messages = new ArrayList();

    public ChatAdapter(Lobby52Fun lobby52Fun, Context context, List list) {
        this.lobby = lobby52Fun;
        this.context = context;
        // The list is kept by reference, so getCount and getView see whatever the caller later
        // adds to it.
        this.messages = list;
        this.inflater = (LayoutInflater)this.context.getSystemService("layout_inflater");
    }

    @Override
    public final int getCount() {
        return this.messages.size();
    }

    @Override
    public final Object getItem(int n) {
        // Every row reports a null item and id 0; the click listener reaches entries through
        // messages instead.
        return null;
    }

    @Override
    public final long getItemId(int n) {
        return 0;
    }

    @Override
    public final View getView(int n, View view, ViewGroup viewGroup) {
        View itemView = view;
        if (view == null) {
            itemView = this.inflater.inflate(R.layout.chat_item_dautruong, null);
            this.holder = new ChatViewHolder(this);
            this.holder.messageView = (TextView)itemView.findViewById(R.id.msg);
            ChatViewHolder chatViewHolder = this.holder;
            itemView.findViewById(R.id.root);
            itemView.setTag((Object)this.holder);
        } else {
            this.holder = (ChatViewHolder)view.getTag();
        }
        // An index of 0 or more adds a "V<index>-" prefix before the bracketed name, and a
        // negative index drops it. For example, index 2, name Ann and detail hi give "V2-[Ann]
        // :hi", while index -1 gives "[Ann]: hi".
        String string = ((ItemInfo)this.messages.get(n)).index >= 0 ? "<br><font color='#ebe481'>V" + ((ItemInfo)this.messages.get((int)n)).index + "-[</font>" + "<font color='##acffa2'>" + htmlText(((ItemInfo)this.messages.get((int)n)).name) + "</font>" + "<font color='#ebe481'>] :" + htmlText(((ItemInfo)this.messages.get((int)n)).detail) + "</font>" : "<br><font color='#ebe481'>[</font>" + "<font color='##acffa2'>" + htmlText(((ItemInfo)this.messages.get((int)n)).name) + "</font>" + "<font color='#ebe481'>]: " + htmlText(((ItemInfo)this.messages.get((int)n)).detail) + "</font>";
        this.holder.messageView.setText(Html.fromHtml((String)string));
        // A new listener is made on each bind and captures the position, so a recycled view
        // replies to the entry it shows now.
        itemView.setOnClickListener(new ChatNameClickListener(this, n));
        return itemView;
    }

    private static String htmlText(Object value) {
        // String.valueOf turns a null field into the text "null" instead of throwing. Characters
        // such as < and & are then escaped, so message text cannot add markup.
        return TextUtils.htmlEncode(String.valueOf(value));
    }

}
