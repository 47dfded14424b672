/*
 * Renders mails as rows with a check box, sender, text and date, in bold for unread mail and in
 * colours that depend on the server type. Rows are reused through a MailItemViewHolder kept in the
 * row tag. Each check box carries its ChatMessage in its tag, so MailCheckListener can copy the
 * checked state back into the message. Text size comes from the fragment's textSize on every bind.
 */
package com.brilalia.facts.bank;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.welvovex.ui.langquat.BaseGameActivity;
import com.zenvevan.ChatMessage;
import com.zenvevan.GameType;
import com.zenvevan.LQ;

import danhbaitienlen.choibai3c.bigkool2015.R;

import java.util.ArrayList;

final class MailAdapter extends ArrayAdapter<ChatMessage> {
    private Context context;
    ReceivedBillFragment mailFragment;
    ArrayList items;

    public final void setItems(ArrayList mails) {
        this.items = mails;
    }

    public MailAdapter(ReceivedBillFragment receivedBillFragment, Context context2, ArrayList<ChatMessage> listMails) {
        // The layout id given to the base class is not used for rows, because getView inflates
        // row_email itself.
        super(context2, 17367043, listMails);
        this.mailFragment = receivedBillFragment;
        this.context = context2;
        // getView reads this copy, or whatever setItems later puts here, while the row count comes
        // from the base adapter's list.
        this.items = new ArrayList(listMails);
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View rowView = convertView;
        MailItemViewHolder holder;
        // A new row gets its holder, a visible check box and its listeners once; a reused row
        // takes its holder from its tag.
        if (rowView == null) {
            rowView = ((LayoutInflater) this.context.getSystemService("layout_inflater")).inflate(R.layout.row_email, null);
            holder = new MailItemViewHolder(this);
            holder.checkBox = (CheckBox) rowView.findViewById(R.id.checkbox);
            holder.checkBox.setVisibility(0);
            holder.checkBox.setOnClickListener(new MailCheckListener(this));
            holder.nameView = (TextView) rowView.findViewById(R.id.email_from);
            holder.detailView = (TextView) rowView.findViewById(R.id.email_content);
            holder.statusView = (TextView) rowView.findViewById(R.id.email_date_delivered);
            rowView.setOnClickListener(new MailItemClickListener(this, position, holder));
            rowView.setTag(holder);
        } else {
            holder = (MailItemViewHolder) rowView.getTag();
        }
        ChatMessage msg = (ChatMessage) this.items.get(position);
        // System mail from sender 68Blue with an empty message gets text built from age and is
        // changed in place; for example, age 5000 gives "Bạn nhận được 5000 từ hệ thống".
        if (msg.sender.equalsIgnoreCase("68Blue") && msg.message.equalsIgnoreCase("")) {
            msg.message = "Bạn nhận được " + msg.age + " từ hệ thống";
        }
        holder.nameView.setText(msg.sender);
        holder.detailView.setText(msg.message);
        holder.statusView.setText(msg.date);
        holder.checkBox.setChecked(msg.read);
        // sex false marks unread mail, drawn in bold text (style 1); read mail uses normal text
        // (style 0).
        if (!msg.sex) {
            holder.nameView.setTypeface(null, 1);
            holder.detailView.setTypeface(null, 1);
            holder.statusView.setTypeface(null, 1);
            // On c3gold both states use #601313, so only the text weight tells them apart; other
            // servers use #fff000 for unread and #ffffff for read.
            if (LQ.serverType == GameType.c3gold) {
                holder.statusView.setTextColor(Color.parseColor("#601313"));
                holder.nameView.setTextColor(Color.parseColor("#601313"));
                holder.detailView.setTextColor(Color.parseColor("#601313"));
            } else {
                holder.statusView.setTextColor(Color.parseColor("#fff000"));
                holder.nameView.setTextColor(Color.parseColor("#fff000"));
                holder.detailView.setTextColor(Color.parseColor("#fff000"));
            }
        } else {
            holder.nameView.setTypeface(null, 0);
            holder.detailView.setTypeface(null, 0);
            holder.statusView.setTypeface(null, 0);
            if (LQ.serverType == GameType.c3gold) {
                holder.statusView.setTextColor(Color.parseColor("#601313"));
                holder.nameView.setTextColor(Color.parseColor("#601313"));
                holder.detailView.setTextColor(Color.parseColor("#601313"));
            } else {
                holder.statusView.setTextColor(Color.parseColor("#ffffff"));
                holder.nameView.setTextColor(Color.parseColor("#ffffff"));
                holder.detailView.setTextColor(Color.parseColor("#ffffff"));
            }
        }
        holder.statusView.setTextSize(this.mailFragment.textSize);
        holder.nameView.setTextSize(this.mailFragment.textSize);
        holder.detailView.setTextSize(this.mailFragment.textSize);
        // The tag is set again on every bind, so a reused check box always points at the message
        // now shown.
        holder.checkBox.setTag(msg);
        BaseGameActivity.setViewWidthScaled(holder.detailView, 270);
        return rowView;
    }
}
