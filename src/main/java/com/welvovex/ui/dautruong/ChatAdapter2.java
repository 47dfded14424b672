/*
 * Renders chat messages, which are ItemInfo entries, as HTML-formatted rows in a ListView and
 * reuses row views through ChatViewHolder2 tags. Each row shows the escaped sender name and text
 * inside colored font tags. Each row also gets a MessageClickListener that turns a tap into a
 * private-message draft in the owning ChatRoomFragment. The list is held by reference, so this
 * adapter shows the same entries the fragment passed in.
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

import com.zenvevan.ItemInfo;

import danhbaitienlen.choibai3c.bigkool2015.R;

import java.util.ArrayList;
import java.util.List;

public final class ChatAdapter2 extends BaseAdapter {

    /**
     * The constructor replaces this with its argument. MessageClickListener reads it to get the
     * tapped sender's name.
     */
    List messages = new ArrayList();
    private Context context;
    /**
     * Package-visible so MessageClickListener can reach the fragment's input field and chat type.
     */
    ChatRoomFragment chatFragment;
    private LayoutInflater inflater;
    /**
     * Holds the holder of the row being bound and is overwritten on every getView call.
     */
    private ChatViewHolder2 holder;

    public ChatAdapter2(ChatRoomFragment chatFragment, Context context, List messages) {
        this.chatFragment = chatFragment;
        this.context = context;
        this.messages = messages;
        inflater = ((LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
    }

    @Override
    public final int getCount() {
        return this.messages.size();
    }

    @Override
    public final Object getItem(int arg0) {
        return null;
    }

    @Override
    public final long getItemId(int arg0) {
        return 0;
    }

    @Override
    public final View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated with a null parent, so the layout's root params are not resolved against
            // the ListView.
            convertView = this.inflater.inflate(R.layout.chat_item_dautruong, null);
            this.holder = new ChatViewHolder2(this);
            holder.messageText = (TextView) convertView.findViewById(R.id.msg);
            convertView.findViewById(R.id.root);
            convertView.setTag(holder);
        } else {
            this.holder = ((ChatViewHolder2) convertView.getTag());
        }

        String htmlMess;
        // Both values are escaped before they go into the markup, so characters such as '<' or '&'
        // in a name or message show as text instead of being read as tags by Html.fromHtml.
        String senderName = encodeText(((ItemInfo) messages.get(position)).name);
        String messageDetail = encodeText(((ItemInfo) messages.get(position)).detail);
        // An index of zero or more adds a prefix: index 3, name "an" and text "hi" render as
        // "V3-[an] :hi". A negative index renders as "[an]: hi".
        if (((ItemInfo) messages.get(position)).index >= 0) {
            htmlMess = "<br><font color='#ba202d'>V" + ((ItemInfo) messages.get(position)).index + "-[</font>" + "<font color='#241e21'>" + senderName + "</font><font color='#ba202d'>] :"
                    + messageDetail + "</font>";
        } else {
            htmlMess = "<br><font color='#ba202d'>[</font>" + "<font color='#241e21'>" + senderName + "</font>" + "<font color='#ba202d'>]: "
                    + messageDetail + "</font>";
        }
        holder.messageText.setText(Html.fromHtml(htmlMess));
        // A new listener on each bind captures the current position, so a recycled row points at
        // the message it now shows.
        convertView.setOnClickListener(new MessageClickListener(this, position));
        return convertView;
    }

    /**
     * String.valueOf lets non-String values through; a null becomes the text "null" before
     * escaping.
     */
    private static String encodeText(Object value) {
        return TextUtils.htmlEncode(String.valueOf(value));
    }
}
