/*
 * Backs the exchange list of ExchangeFragment with parallel lists, where index i across amounts,
 * coins, carriers, labels and the template and threshold lists describes one offer. getView
 * inflates a layout chosen by LQ.serverType. It fills the row in one of two ways, depending on
 * whether mode equals the owner's modeItems or modeBills, then sizes the row for the server type.
 * Last, it attaches a CashoutClickListener that carries the row position. That listener and
 * CashoutConfirmListener read the same package-visible lists, so every list must stay
 * index-aligned with amounts.
 */
package com.welvovex.ui.threeC;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welvovex.ui.langquat.BaseGameActivity;
import com.zenvevan.LQ;
import com.zenvevan.GameType;
import com.brilalia.util.MoneyFormat;

import danhbaitienlen.choibai3c.bigkool2015.R;

import java.util.ArrayList;

public final class CardItemAdapter extends BaseAdapter
{
  /**
   * Package-visible so the click listeners can read the entry at a row position; the constructor
   * replaces each of these lists with its argument.
   */
  ArrayList carriers = new ArrayList();
  ArrayList amounts = new ArrayList();
  ArrayList coins = new ArrayList();
  ArrayList coinCosts = new ArrayList();
  ArrayList minAmounts = new ArrayList();

  private Context context;
  /**
   * Reassigned on every getView call, so it only refers to the row currently being bound.
   */
  private ItemViewHolder holder;
  private LayoutInflater inflater;
  private ArrayList labels = new ArrayList();
  /**
   * Compared with owner.modeItems and owner.modeBills; any other value leaves the row's text and
   * icon as the inflated or recycled view had them.
   */
  int mode;
  ExchangeFragment owner;
  ArrayList prefixTexts = new ArrayList();
  ArrayList smsTemplates = new ArrayList();
  ArrayList insufficientTemplates = new ArrayList();

  public CardItemAdapter(ExchangeFragment owner, Context context, ArrayList carriers, ArrayList amounts, ArrayList labels, ArrayList coins, int mode, ArrayList smsTemplates, ArrayList insufficientTemplates, ArrayList minAmounts, ArrayList coinCosts, ArrayList prefixTexts)
  {
    this.owner = owner;
    this.context = context;
    this.carriers = carriers;
    this.amounts = amounts;
    this.labels = labels;
    this.coins = coins;
    this.smsTemplates = smsTemplates;
    this.insufficientTemplates = insufficientTemplates;
    this.minAmounts = minAmounts;
    this.coinCosts = coinCosts;
    this.prefixTexts = prefixTexts;

    // The string equals Context.LAYOUT_INFLATER_SERVICE.
    this.inflater = ((LayoutInflater)this.context.getSystemService("layout_inflater"));
    this.mode = mode;
  }

  @Override
  public final int getCount()
  {
    // The row count comes from amounts alone; every other list read for a position must have at
    // least as many entries, or get throws IndexOutOfBoundsException.
    return this.amounts.size();
  }

  @Override
  public final Object getItem(int position)
  {
    return null;
  }

  @Override
  public final long getItemId(int position)
  {
    return 0L;
  }

  @Override
  public final View getView(int position, View convertView, ViewGroup parent)
  {
    if (convertView == null) {
      // Only the non-dautruong layout has a container, so holder.container stays null for
      // dautruong, and the bringToFront calls sit only in the other server-type branches.
      this.holder = new ItemViewHolder(this);
      if (LQ.serverType == GameType.dautruong) {
        convertView = this.inflater.inflate(R.layout.item_doithuong_dautruong, null);
      } else {
        convertView = this.inflater.inflate(R.layout.item_doithuong_3c, null);
        this.holder.container = ((LinearLayout)convertView.findViewById(R.id.view));
      }

      this.holder.name = ((TextView)convertView.findViewById(R.id.name));
      this.holder.coin = ((TextView)convertView.findViewById(R.id.coin));
      this.holder.icon = ((ImageView)convertView.findViewById(R.id.img));
      this.holder.root = ((RelativeLayout)convertView.findViewById(R.id.root));
      convertView.setTag(this.holder);
    } else {
      this.holder = ((ItemViewHolder)convertView.getTag());
    }

    if (this.mode == this.owner.modeItems) {
      ItemViewHolder holder = this.holder;

      // In item mode amounts holds numeric strings: "50000" is parsed, formatted by MoneyFormat,
      // then followed by the label, and a non-numeric entry throws NumberFormatException.
      int value = Integer.parseInt((String)this.amounts.get(position));
      String name = MoneyFormat.format(value);
      String label = (String)this.labels.get(position);
      holder.name.setText(name + " " + label);
      int coinCost = ((Integer)this.coins.get(position)).intValue();
      String costText = MoneyFormat.format(coinCost);
      String brand = LQ.getBrandName();
      holder.coin.setText(costText + " " + brand);
      // The carrier is matched case-insensitively against five fixed names; an unmatched name
      // keeps whatever icon the recycled view last showed.
      if (((String)this.carriers.get(position)).equalsIgnoreCase("VIETTEL")) {
        if (LQ.serverType == GameType.dautruong)
          this.holder.icon.setImageResource(R.drawable.napcard_viettel);
        else
          this.holder.icon.setImageResource(R.drawable.viettel1_3c);
      }
      if (((String)this.carriers.get(position)).equalsIgnoreCase("VINAPHONE")) {
        if (LQ.serverType == GameType.dautruong)
          this.holder.icon.setImageResource(R.drawable.napcard_vina);
        else
          this.holder.icon.setImageResource(R.drawable.vina1_3c);
      }
      if (((String)this.carriers.get(position)).equalsIgnoreCase("MOBIFONE")) {
        if (LQ.serverType == GameType.dautruong)
          this.holder.icon.setImageResource(R.drawable.napcard_mobi);
        else
          this.holder.icon.setImageResource(R.drawable.mobifone1_3c);
      }
      if (((String)this.carriers.get(position)).equalsIgnoreCase("UNITEL"))
        this.holder.icon.setImageResource(R.drawable.unitel);
      if (((String)this.carriers.get(position)).equalsIgnoreCase("METFONE")) {
        this.holder.icon.setImageResource(R.drawable.metfone);
      }
      this.holder.coin.setTextSize(BaseGameActivity.textScale + 1.0F);
    } else if (this.mode == this.owner.modeBills)
    {
      // In bill mode amounts holds display text and carriers holds the image location passed to
      // ImageUtils.loadImage.
      this.holder.name.setText((CharSequence)this.amounts.get(position));
      int coinCost = ((Integer)this.coins.get(position)).intValue();
      String costText = MoneyFormat.format(coinCost);
      String brand = LQ.getBrandName();
      this.holder.coin.setText(costText + " " + brand);

      com.image.loader.ImageUtils.loadImage(this.holder.icon, (String)this.carriers.get(position));
      this.holder.coin.setTextSize(BaseGameActivity.textScale - 0.5F);
    }

    // Sizing is reapplied on every bind, new or recycled; the three c3 types get a root of height
    // 120 by width 130, and the fallback gets 120 by 115.
    if ((LQ.serverType == GameType.c3) || (LQ.serverType == GameType.c3kh) || (LQ.serverType == GameType.c3lao))
    {
      BaseGameActivity.setViewSizeByHeight(this.holder.root, 120, 130);
      this.holder.container.bringToFront();
    } else if (LQ.serverType == GameType.dautruong) {
      // Height comes first, then width, matching the argument order of setViewSizeByHeight.
      int fixedHeight = 130;
      int fixedWidth = 140;

      BaseGameActivity.setViewSizeByHeight(this.holder.root, fixedHeight, fixedWidth);
      BaseGameActivity.setTopMarginScaled(this.holder.name, 6);
      BaseGameActivity.setLeftMargin(this.holder.name, 38);
      BaseGameActivity.setTopMarginScaled(this.holder.icon, 23);
      BaseGameActivity.setTopMarginScaled(this.holder.coin, 32);
      BaseGameActivity.setViewSizeByHeight(this.holder.icon, 100, 35);
      BaseGameActivity.setViewTextSize(this.holder.name, BaseGameActivity.textScale - 3.0F);
      BaseGameActivity.setViewTextSize(this.holder.coin, BaseGameActivity.textScale - 2.0F);
    } else {
      BaseGameActivity.setViewSizeByHeight(this.holder.root, 120, 115);
      this.holder.container.bringToFront();
    }

    // A fresh listener on each bind makes a recycled view act on its current position, not the one
    // it was created for.
    convertView.setOnClickListener(new CashoutClickListener(this, position));
    return convertView;
  }
}
