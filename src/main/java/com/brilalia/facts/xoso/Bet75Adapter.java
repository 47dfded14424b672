/*
 * Lists history rows from two parallel lists, where index i of numbers is a String shown as the
 * number and index i of amounts is an Integer shown through MoneyFormat. Each row uses the
 * xoso_listdatcuoc layout and keeps its views in a Holder75 set as the row's tag, so view lookups
 * run only when a row is first inflated. After the text is set, divider and text colours are
 * changed for some LQ.serverType values.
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

public final class Bet75Adapter
        extends BaseAdapter
{
    private Context context;
    private LayoutInflater inflater;
    private Holder75 holder;
    private ArrayList numbers = new ArrayList();
    private ArrayList amounts = new ArrayList();

    /**
     * The given lists are kept by reference, not copied, so appends or clears made by their owner
     * are what getCount and getView see next.
     */
    public Bet75Adapter(XosoBetFragment fragment, Context context, ArrayList numbers, ArrayList amounts)
    {
        this.context = context;
        this.numbers = numbers;
        this.amounts = amounts;
        this.inflater = ((LayoutInflater)this.context.getSystemService("layout_inflater"));
    }

    public final int getCount()
    {
        // Row count follows numbers only; amounts needs at least as many entries or binding that
        // row fails.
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

    public final View getView(final int position, View view, ViewGroup parent)
    {
        if (view == null) {
            view = this.inflater.inflate(R.layout.xoso_listdatcuoc, null);
            this.holder = new Holder75(this);
            this.holder.numberText = ((TextView)view.findViewById(R.id.soLuaChon));
            this.holder.amountText = ((TextView)view.findViewById(R.id.soAG));
            this.holder.divider = view.findViewById(R.id.view);
            view.setTag(this.holder);
        } else {
            this.holder = ((Holder75)view.getTag());
        }
        // Prints the row's number to standard output every time a row is bound, which includes
        // rebinding while the list scrolls.
        System.out.println("X75 ==> " + ((String)this.numbers.get(position)).toString());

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
