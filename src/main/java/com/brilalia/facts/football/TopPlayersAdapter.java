/*
 * Builds the top-players ranking rows from ScaleHelper items. Each row shows a rank number, date,
 * match name, user name, the amount with LQ.getBrandName(), a level badge, and an avatar loaded by
 * ImageUtils. Text sizes come from TopPlayersFragment's textSize. TopPlayersCallback builds the
 * array and installs this adapter.
 */
package com.brilalia.facts.football;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvovex.ui.langquat.BaseGameActivity;
import com.zenvevan.LQ;
import com.zenvevan.GameType;
import com.brilalia.util.MoneyFormat;
import com.image.loader.ImageUtils;

import danhbaitienlen.choibai3c.bigkool2015.R;

final class TopPlayersAdapter extends BaseAdapter {
	private Context context;
	private LayoutInflater inflater;

	private ScaleHelper[] players;
	private TopPlayersFragment fragment;

	public TopPlayersAdapter(TopPlayersFragment fragment, Context c,
			ScaleHelper[] results) {
		this.fragment = fragment;
		context = c;
		players = results;

		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		layoutParams = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
				BaseGameActivity.scaleHeight(40));
	}

	public final int getCount() {
		return players.length;
	}

	public final Object getItem(int position) {
		return players[position];
	}

	public final long getItemId(int position) {
		return position;
	}

	private AbsListView.LayoutParams layoutParams;

	/**
	 * A new row is inflated on every call and the recycled view is ignored, so per-row colors and
	 * backgrounds never carry over.
	 */
	@Override
	public final View getView(int position, View view, ViewGroup viewGroup) {
		View v = new View(context);
		v = inflater.inflate(R.layout.bd3_item, null);
		v.setLayoutParams(layoutParams);

		ScaleHelper t = this.players[position];

		BaseGameActivity.setViewHeightByHeight(v, 40);
		if (LQ.serverType == GameType.dautruong) {
			BaseGameActivity.setTextColorRecursive((ViewGroup) v, Color.WHITE);
		}
		TextView stt = (TextView) v.findViewById(R.id.stt);
		// The rank is one-based: position 0 displays 1.
		stt.setText(position + 1 + "");
		stt.setTextSize(fragment.textSize);

		TextView ngaytran = (TextView) v.findViewById(R.id.ngay);
		ngaytran.setText(t.date);
		ngaytran.setTextSize(fragment.textSize);

		TextView tentran = (TextView) v.findViewById(R.id.tran);
		tentran.setText(t.matchName);
		tentran.setTextSize(fragment.textSize);
		if (LQ.serverType == GameType.dautruong) {
			tentran.setTextColor(Color.WHITE);
		}

		TextView tr1 = (TextView) v.findViewById(R.id.uname);
		tr1.setText(t.userName);
		tr1.setTextSize(fragment.textSize);
		if (LQ.serverType == GameType.dautruong) {
			tr1.setTextColor(Color.WHITE);
		}
		// The c3gold recolor reaches every text view in the row, including the amount and level
		// badge filled below. For dautruong, the row is recolored first and then individual views
		// are colored.
		if (LQ.serverType == GameType.c3gold) {
			BaseGameActivity.setTextColorRecursive((ViewGroup) v,
					0xFF260C01);
		}

		TextView tr2 = (TextView) v.findViewById(R.id.uag);
		tr2.setText(MoneyFormat.format(t.amount) + " " + LQ.getBrandName());
		tr2.setTextSize(fragment.textSize);
		// For dautruong only the amount is yellow, overriding the white set above.
		if (LQ.serverType == GameType.dautruong) {
			tr2.setTextColor(0xFFFFF000);
		}

		ImageView image = (ImageView) v.findViewById(R.id.ava);
		// The avatar box is sized from 40 by 40 and the level badge from 18 by 18. The badge text
		// is 4 units below the row text size.
		BaseGameActivity.setViewSizeByHeight(v.findViewById(R.id.rlava), 40, 40);
		BaseGameActivity.setViewSizeByHeight(v.findViewById(R.id.tvava), 18, 18);
		((TextView) v.findViewById(R.id.tvava)).setTextSize(fragment.textSize - 4.0F);
		((TextView) v.findViewById(R.id.tvava)).setText(t.level + "");
		// The image address is built by inserting avatarId into a fixed path.
		ImageUtils
				.loadImage(image,
						"http://1.1.s50.avatar.zdn.vn/avatar_files/5/3/f/9/"
								+ t.avatarId + "_50_2.jpg");
		// Odd positions get a 40 percent black overlay.
		if (position % 2 == 1) {
			v.setBackgroundColor(0x66000000);
		}
		return v;
	}
}
