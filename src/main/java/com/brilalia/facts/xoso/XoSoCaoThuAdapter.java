/*
 * Feeds a list view with one row per entry in three parallel lists of names, amounts and dates.
 * Each row reuses a recycled view or a freshly inflated one. The row count comes from the names
 * list alone, so the amounts and dates lists must hold at least as many entries, and amounts must
 * hold Integer values for the cast before money formatting.
 */
package com.brilalia.facts.xoso;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brilalia.util.MoneyFormat;

import danhbaitienlen.choibai3c.bigkool2015.R;

import java.util.ArrayList;

public final class XoSoCaoThuAdapter extends BaseAdapter {
	private ArrayList names;
	private ArrayList amounts;
	private ArrayList dates;
	private LayoutInflater inflater;
	private XoSoRowHolder holder;

	private Context context;

	/**
	 * The caller's lists are stored by reference, so entries the caller adds later show up on the
	 * next redraw.
	 */
	public XoSoCaoThuAdapter(XoSoIntroFragment f, Context context,
			ArrayList names, ArrayList amounts, ArrayList dates) {
		super();
		this.names = new ArrayList();
		this.amounts = new ArrayList();
		this.dates = new ArrayList();

		this.context = context;

		this.names = names;
		this.amounts = amounts;
		this.dates = dates;

		// Needs a non-null context; this one inflater serves every later getView call.
		this.inflater = (LayoutInflater) this.context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return names.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = convertView;

		// A new row has its three text views looked up once and stored as the row's tag, so a
		// recycled row skips findViewById.
		if (row == null) {
			row = inflater.inflate(R.layout.xoso_listcaothu, null);

			holder = new XoSoRowHolder(this);
			holder.nameView = (TextView) row.findViewById(R.id.name);
			holder.amountView = (TextView) row.findViewById(R.id.ag);
			holder.dateView = (TextView) row.findViewById(R.id.date);

			row.setTag(holder);
		} else {
			holder = (XoSoRowHolder) row.getTag();
		}

		holder.nameView.setText((String) names.get(position));
		holder.amountView
				.setText(MoneyFormat.formatMoney((Integer) amounts.get(position)));
		holder.dateView.setText((String) dates.get(position));
		// The colour is set on every call, so a recycled row never keeps another colour.
		holder.nameView.setTextColor(Color.WHITE);
		holder.amountView.setTextColor(Color.WHITE);
		holder.dateView.setTextColor(Color.WHITE);

		return row;
	}

}
