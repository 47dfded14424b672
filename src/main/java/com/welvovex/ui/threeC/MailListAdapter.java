/*
 * Feeds the mailbox list from ChatMessage objects. The constructor copies fr into its own list and
 * also passes fr to ArrayAdapter. getView binds the sender, message, date, checkbox state and
 * avatar of one mail, then applies scaled sizes and margins. It also attaches a MailCheckListener
 * and a MailRowClickListener that act on that mail and the owning Mailbox3C.
 */
package com.welvovex.ui.threeC;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welvovex.ui.langquat.BaseGameActivity;
import com.zenvevan.ChatMessage;

import danhbaitienlen.choibai3c.bigkool2015.R;

import java.util.ArrayList;

public final class MailListAdapter extends ArrayAdapter
{
  private Context context;
  /**
   * Reassigned on each getView call, so it only refers to the row being bound.
   */
  MailRowHolder holder;
  private LayoutInflater inflater;
  Mailbox3C mailbox;
  private ArrayList mails = new ArrayList();

  public MailListAdapter(Mailbox3C mailbox, Context context, ArrayList type, ArrayList name, ArrayList flag, ArrayList date, ArrayList content, ArrayList fr)
  {
    super(context, android.R.layout.simple_list_item_1, fr);
    this.mailbox = mailbox;
    this.context = context;
    // A copy, so later changes to fr do not alter the rows shown; setMails replaces it, and the
    // list needs notifyDataSetChanged to redraw.
    this.mails = new ArrayList(fr);
  }

  public final void setMails(ArrayList value)
  {
    this.mails = value;
  }

  @Override
  public final int getCount()
  {
    // The count follows mails, not the list given to ArrayAdapter, so the rows track setMails.
    return this.mails.size();
  }

  @Override
  public final View getView(int position, View convertView, ViewGroup parent)
  {
    if (convertView == null) {
      this.inflater = ((LayoutInflater)this.context.getSystemService("layout_inflater"));
      convertView = this.inflater.inflate(R.layout.item_mail_3c, null);
      this.holder = new MailRowHolder(this);

      this.holder.titleView = ((TextView)convertView.findViewById(R.id.name));
      this.holder.subtitleView = ((TextView)convertView.findViewById(R.id.content));
      this.holder.iconView = ((ImageView)convertView.findViewById(R.id.avatar));
      this.holder.rowLayout = ((RelativeLayout)convertView.findViewById(R.id.root));
      this.holder.amountView = ((TextView)convertView.findViewById(R.id.date));
      this.holder.checkBox = ((CheckBox)convertView.findViewById(R.id.checkbox));
      this.holder.checkBox.setOnClickListener(new MailCheckListener(this));
      convertView.setTag(this.holder);
    } else {
      this.holder = ((MailRowHolder)convertView.getTag());
    }
    ChatMessage mail = (ChatMessage)this.mails.get(position);

    // The checkbox mirrors mail.read, the same field MailCheckListener writes, so the checked
    // state survives view recycling.
    this.holder.checkBox.setChecked(mail.read);
    this.holder.titleView.setText(mail.sender);
    this.holder.subtitleView.setText(mail.message);
    this.holder.amountView.setText(mail.date);

    Mailbox3C.setViewHeightByHeight(this.holder.rowLayout, 80);
    Mailbox3C.setViewSizeByHeight(this.holder.iconView, 60, 60);
    Mailbox3C.setLeftMargin(this.holder.iconView, 10);
    Mailbox3C.setLeftMargin(this.holder.titleView, 8);
    Mailbox3C.setLeftMargin(this.holder.subtitleView, 8);
    Mailbox3C.setBottomMargin(this.holder.subtitleView, 5);
    Mailbox3C.setTopMargin(this.holder.subtitleView, 3);
    Mailbox3C.setTopMargin(this.holder.titleView, 7);
    Mailbox3C.setTopMargin(this.holder.amountView, 7);
    Mailbox3C.setRightMargin(this.holder.amountView, 8);
    Mailbox3C.setTopMargin(this.holder.checkBox, 5);
    Mailbox3C.setRightMargin(this.holder.checkBox, 5);
    Mailbox3C.setViewTextSize(this.holder.titleView, Mailbox3C.textScale);
    Mailbox3C.setViewTextSize(this.holder.amountView, Mailbox3C.textScale);
    Mailbox3C.setViewTextSize(this.holder.subtitleView, Mailbox3C.textScale- 1.0F);

    // MailCheckListener reads the mail from this tag, so the tag is reset on every bind to match
    // the recycled row's new mail.
    this.holder.checkBox.setTag(mail);

    // A sender equal to "Game3C", ignoring case, gets a fixed icon; any other sender loads an
    // avatar URL built from mail.vip + 2.
    if (mail.sender.equalsIgnoreCase("Game3C")) {
      this.holder.iconView.setImageResource(R.drawable.notification_icon);
    } else {
      String url = BaseGameActivity.getAvatarUrl(mail.vip + 2);

      com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(url, this.holder.iconView, new MailImageLoadListener(this));
    }

    // When mail.sex is false, the row uses style 1 (bold) with an opaque yellow title (-4096 is
    // 0xFFFFF000); otherwise it uses style 0 (normal) with a white title (-1).
    if (!mail.sex) {
      this.holder.titleView.setTypeface(null, 1);
      this.holder.subtitleView.setTypeface(null, 1);
      this.holder.amountView.setTypeface(null, 1);
      this.holder.titleView.setTextColor(-4096);
    } else {
      this.holder.titleView.setTypeface(null, 0);
      this.holder.subtitleView.setTypeface(null, 0);
      this.holder.amountView.setTypeface(null, 0);
      this.holder.titleView.setTextColor(-1);
    }
    convertView.setOnClickListener(new MailRowClickListener(this, mail));
    return convertView;
  }
}
