/*
 * Lists plain strings in rows sized to the screen of the table's activity. getView reuses a
 * recycled row when given one, or else inflates cuoculist. It then sets the text view's height to
 * a tenth of the screen height and its text size from a twenty-fourth, scaled by
 * MoneyFormat.scaleTextSize. A 1080-pixel-high screen gives 108-pixel rows from a base of 45.
 */
package com.brilalia.game.chan;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.brilalia.util.MoneyFormat;

import danhbaitienlen.choibai3c.bigkool2015.R;

final class BidListAdapter extends ArrayAdapter {

	private String[] items;
	private PlayingTableChan chan;

	public BidListAdapter(PlayingTableChan table, Context context,
			int textViewResourceId, String[] values) {
		// textViewResourceId is ignored, and getView does not use the built-in layout passed here.
		super(context, android.R.layout.simple_list_item_1, values);
		this.chan = table;
		this.items = values;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {

		View rowView = convertView;
		if (rowView == null) {
			LayoutInflater inflater = chan.getLayoutInflater();
			rowView = inflater.inflate(R.layout.cuoculist, parent, false);
		}

		TextView txt = (TextView) rowView.findViewById(R.id.cuocuitem);
		txt.getLayoutParams().height = chan.getScreenMetrics().heightPixels / 10;
		txt.setTextSize(MoneyFormat.scaleTextSize(chan,
				Float.valueOf(chan.getScreenMetrics().heightPixels / 24f)));
		txt.setText(items[position]);
		return rowView;

	}
}
