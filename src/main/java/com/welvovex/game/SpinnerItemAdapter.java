/*
 * An ArrayAdapter that inflates s_spinner_dropdown_item through CreateTableOption's layout
 * inflater for both the closed spinner and its dropdown. It puts each item's text into
 * android.R.id.text1.
 */
package com.welvovex.game;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import danhbaitienlen.choibai3c.bigkool2015.R;

public final class SpinnerItemAdapter extends ArrayAdapter
{
	/**
	 * The constructor replaces this list, so the adapter reads the same list that was given to
	 * ArrayAdapter.
	 */
	private ArrayList items = new ArrayList();
	private CreateTableOption option;

	public SpinnerItemAdapter(CreateTableOption ctx, Context context, ArrayList items)
	{
		super(context, 0, items);
		this.option = ctx;
		this.items = items;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent)
	{
		return createItemView(position, parent);
	}

	/**
	 * A new view is inflated on every call because convertView is not reused. Each item must be a
	 * CharSequence, or the cast throws ClassCastException.
	 */
	private View createItemView(int position, ViewGroup parent)
	{
		final View view = option.getLayoutInflater().inflate(
			R.layout.s_spinner_dropdown_item,
			parent,
			false);

		final TextView label = (TextView)view.findViewById(android.R.id.text1);
		label.setText((CharSequence)this.items.get(position));

		return view;
	}

	@Override
	public final View getDropDownView(int position, View convertView, ViewGroup parent)
	{
		return createItemView(position, parent);
	}
}
