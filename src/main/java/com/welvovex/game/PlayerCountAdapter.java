/*
 * Spinner adapter that shows the dialog's VIP label list, building each row from
 * s_spinner_dropdown_item and writing the label into its text1 view.
 */
package com.welvovex.game;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import danhbaitienlen.choibai3c.bigkool2015.R;

import java.util.ArrayList;

public final class PlayerCountAdapter
extends ArrayAdapter {
    private CreateTableDialog dialog;
    /**
     * The constructor replaces this with the caller's list, so rows read the same list the dialog
     * filled, and a position indexes it directly.
     */
    private ArrayList items = new ArrayList();

    public PlayerCountAdapter(CreateTableDialog dialog, Context context, int resource, ArrayList items) {
        super(context, R.layout.text_spiner2, items);
        this.dialog = dialog;
        this.items = items;
    }

    /**
     * Inflates a new view on each call, using the dialog's inflater.
     */
    private View buildNamePopupView(int position, ViewGroup viewGroup) {
        View view = this.dialog.getLayoutInflater().inflate(R.layout.s_spinner_dropdown_item, viewGroup, false);
        TextView textView = (TextView)view.findViewById(android.R.id.text1);
        textView.setText((CharSequence)this.items.get(position));
        return view;
    }

    @Override
    public final View getDropDownView(int position, View convertView, ViewGroup viewGroup) {
        return this.buildNamePopupView(position, viewGroup);
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup viewGroup) {
        return this.buildNamePopupView(position, viewGroup);
    }
}
