/*
 * Lists history rows from two parallel lists, where index i of numbers is a String shown as the
 * number and index i of amounts is an Integer shown through MoneyFormat. Each row uses the
 * xoso_listdatcuoc layout and keeps its views in a Holder35 set as the row's tag, so view lookups
 * happen only when a row is first inflated and recycled rows reuse them. After the text is set,
 * divider and text colours are changed for some LQ.serverType values.
 */
package com.brilalia.facts.xoso;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zenvevan.LQ;
import com.zenvevan.GameType;
import com.brilalia.util.MoneyFormat;

import danhbaitienlen.choibai3c.bigkool2015.R;

import java.util.ArrayList;

public final class Bet35Adapter
        extends BaseAdapter
{
    private Context context;
    private LayoutInflater inflater;
    private Holder35 holder;
    private ArrayList numbers = new ArrayList();
    private ArrayList amounts = new ArrayList();

    /**
     * The adapter keeps the caller's list objects rather than copies, so getCount and getView read
     * whatever the owner has put in them at that moment.
     */
    public Bet35Adapter(XosoBetFragment fragment, Context context, ArrayList numbers, ArrayList amounts)
    {
        this.context = context;
        this.numbers = numbers;
        this.amounts = amounts;
        this.inflater = ((LayoutInflater)this.context.getSystemService("layout_inflater"));
    }

    public final int getCount()
    {
        // Row count follows numbers alone; amounts must hold at least as many entries or getView
        // fails at the missing index.
        return this.numbers.size();
    }

    public final Object getItem(int position)
    {
        return null;
    }

    public final long getItemId(int position)
    {
        return 0L;
    }

    public final View getView(int position, View view, ViewGroup parent)
    {
        if (view == null) {
            view = this.inflater.inflate(R.layout.xoso_listdatcuoc, null);
            this.holder = new Holder35(this);
            this.holder.numberText = ((TextView)view.findViewById(R.id.soLuaChon));
            this.holder.amountText = ((TextView)view.findViewById(R.id.soAG));
            this.holder.divider = view.findViewById(R.id.view);
            view.setTag(this.holder);
        } else {
            this.holder = ((Holder35)view.getTag());
        }

        // The casts require numbers to hold Strings and amounts to hold Integers; any other
        // element type throws ClassCastException here.
        this.holder.numberText.setText(((String)this.numbers.get(position)).toString());
        this.holder.amountText.setText(MoneyFormat.format(((Integer)this.amounts.get(position)).intValue()));

        if((LQ.serverType == GameType.c3
                || LQ.serverType == GameType.c3kh
                || LQ.serverType == GameType.c3lao)) {
            this.holder.divider.setBackgroundColor(Color.parseColor("#ffffff"));
        }

        if(LQ.serverType == GameType.c3gold) {
            this.holder.amountText.setTextColor(Color.parseColor("#260c01"));
            this.holder.numberText.setTextColor(Color.parseColor("#260c01"));
        }

        return view;
    }
}
