/*
 * Fills a result list with one row per entry. Each row shows a player's name, a score formatted as
 * money and a note, all taken from three parallel collections at the same position. Rows alternate
 * between two background colours.
 */
package com.brilalia.game.binh;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public final class BinhResultAdapter extends BaseAdapter {
	private Context context; 
	private String[] names;
	/**
	 * A raw list whose elements getView casts to Integer, so any other element type throws
	 * ClassCastException.
	 */
	private ArrayList scores;
	private String[] notes;

	public BinhResultAdapter(Context context, String[] names,
			ArrayList scores, String[] notes) {
		this.names = names;
		this.scores = scores;
		this.notes = notes;
		this.context = context;
	}
	/**
	 * The row count comes from scores alone, so names and notes need at least this many entries or
	 * getView throws ArrayIndexOutOfBoundsException.
	 */
	public final int getCount() {
		return scores.size();
	}
	/**
	 * getItem always returns null and getItemId always returns 0, so callers cannot look rows up
	 * or rely on stable ids.
	 */
	public final Object getItem(int position) {
		return null;
	}
	public final long getItemId(int position) {
		return 0;
	}
	public final View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		new View(context);
		// A new row is inflated on every call and convertView is never reused.
		View row = inflater.inflate(
				danhbaitienlen.choibai3c.bigkool2015.R.layout.binh_result, (ViewGroup) null);
		// Even positions (0, 2, ...) get the first colour and odd positions get the second, which
		// stripes the list.
		if (position % 2 == 0) {
			row.setBackgroundColor(Color.parseColor("#054778"));
		} else {
			row.setBackgroundColor(Color.parseColor("#44779D"));
		}
 		((TextView) row
 				.findViewById(danhbaitienlen.choibai3c.bigkool2015.R.id.txt_username))
 				.setText(names[position]);
 		((TextView) row
 				.findViewById(danhbaitienlen.choibai3c.bigkool2015.R.id.txt_diem))
 				.setText(com.brilalia.util.MoneyFormat
 						.format(((Integer) scores.get(position)).intValue()));
 		((TextView) row
 				.findViewById(danhbaitienlen.choibai3c.bigkool2015.R.id.txt_note))
 				.setText(notes[position]);
 		return row;
	}

}
