/*
 * Feeds an adapter view nine image views, each with the same card-back drawable as its background.
 * The table activity serves as the Context for new views.
 */
package com.brilalia.game.bacay;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import danhbaitienlen.choibai3c.bigkool2015.R;

/**
 * card images
 */
public final class CardBackAdapter extends BaseAdapter {
	private PlayingTableBacay table;
	/**
	 * The array length alone sets the item count, so adding or removing entries changes how many
	 * card backs appear.
	 */
	private Integer[] resourceIds = { R.drawable.tala0, R.drawable.tala0,
			R.drawable.tala0, R.drawable.tala0, R.drawable.tala0,
			R.drawable.tala0, R.drawable.tala0, R.drawable.tala0,
			R.drawable.tala0, };

	public CardBackAdapter(PlayingTableBacay context) {
		table = context;
	}

	@Override
	public int getCount() {
		return resourceIds.length;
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
		// A recycled view is reused as is and only gets its background reset.
		ImageView view = (convertView == null) ? new ImageView(table)
				: (ImageView) convertView;
		view.setBackgroundResource(resourceIds[position]);
		return view;
	}
}
