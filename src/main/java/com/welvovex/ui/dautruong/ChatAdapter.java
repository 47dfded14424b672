/*
 * Binds a list of chat entries to list rows, drawing each entry as HTML-styled text built from its
 * name, detail and index. Rows are recycled through a ChatViewHolder stored in the view's tag.
 * Every bind attaches a ChatItemClickListener for that position. The message list and the owning
 * ChatRomDT are package-visible, so that listener can read the tapped entry and reach the chat
 * input.
 */
package com.welvovex.ui.dautruong;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welvovex.ui.langquat.BaseGameActivity;
import com.zenvevan.LQ;
import com.zenvevan.GameType;
import com.zenvevan.ItemInfo;

import java.util.ArrayList;
import java.util.List;

import danhbaitienlen.choibai3c.bigkool2015.R;

public final class ChatAdapter extends BaseAdapter
{
    private Context context;

    /**
     * The constructor replaces this with the caller's list, held by reference, so entries the
     * caller adds appear once the adapter is notified.
     */
    List messages = new ArrayList();

    ChatRomDT chatRoom;
    private LayoutInflater inflater;
    private ChatViewHolder holder;

    public ChatAdapter(ChatRomDT chatRoom, Context context, List messages) {
        this.chatRoom = chatRoom;
        this.context = context;
        this.messages = messages;
        this.inflater = ((LayoutInflater)this.context.getSystemService("layout_inflater"));
    }

    @Override
    public final int getCount() {
        return this.messages.size();
    }

    @Override
    public final Object getItem(int position) {
        return null;
    }

    @Override
    public final long getItemId(int position) {
        return 0L;
    }

    @Override
    public final View getView(int position, View v, ViewGroup parent) {
        if (v == null)
        {
            // A new row creates its holder once and stores it as the tag; a recycled row reuses
            // that holder.
            v = this.inflater.inflate(R.layout.chat_item_dautruong, null);
            this.holder = new ChatViewHolder(this);
            this.holder.textView = ((TextView) v.findViewById(R.id.msg));
            v.findViewById(R.id.root);
            v.setTag(this.holder);
        } else {
            this.holder = ((ChatViewHolder) v.getTag());
        }
        String message;
        // Name and detail are HTML-escaped before they go into markup, so a character such as < in
        // user text is shown as text rather than parsed by Html.fromHtml. A null value becomes the
        // text null through String.valueOf.
        String name = encode(((ItemInfo) this.messages.get(position)).name);
        String detail = encode(((ItemInfo) this.messages.get(position)).detail);
        // A non-negative index adds a V prefix: index 3, name An and detail hi render as V3-[An]
        // :hi, with the name in yellow. A negative index renders [An]: hi instead.
        if (((ItemInfo) this.messages.get(position)).index >= 0)
        {
            if (LQ.serverType == GameType.dautruong)
            {
                message = "<br><font color='#ffffff'>V" + ((ItemInfo) this.messages.get(position)).index + "-[</font><font color='#fff000'>" + name + "</font><font color='#ffffff'>] :" + detail + "</font>";
            } else {
                message = "<br><font color='#ffffff'>V" + ((ItemInfo) this.messages.get(position)).index + "-[</font><font color='#fff000'>" + name + "</font><font color='#ffffff'>] :" + detail + "</font>";
            }
        } else if (LQ.serverType == GameType.dautruong)
        {
            message = "<br><font color='#ffffff'>[</font><font color='#fff000'>" + name + "</font><font color='#ffffff'>]: " + detail + "</font>";
        } else {
            message = "<br><font color='#ffffff'>[</font><font color='#fff000'>" + name + "</font><font color='#ffffff'>]: " + detail + "</font>";
        }
        // Text size is set on every bind so recycled rows follow the current BaseGameActivity.textScale
        // plus 2.
        holder.textView.setTextSize(BaseGameActivity.textScale + 2.0F);
        this.holder.textView.setText(Html.fromHtml(message));
        // A new listener on each bind stops a recycled row from acting on the position it showed
        // before.
        v.setOnClickListener(new ChatItemClickListener(this, position));
        return v;
    }

    private static String encode(Object text) {
        return TextUtils.htmlEncode(String.valueOf(text));
    }
}
