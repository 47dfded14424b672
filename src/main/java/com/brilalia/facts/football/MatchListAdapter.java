/*
 * Builds the rows of the match list. Each TableConfig in the array becomes one row showing its
 * date and time, its match name, and a colored line with the choice, odds, amount and
 * LQ.getBrandName(). MatchListCallback builds the array and installs this adapter. All text sizes
 * come from the owning MatchListFragment's textSize.
 */
package com.brilalia.facts.football;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welvovex.ui.langquat.BaseGameActivity;
import com.zenvevan.LQ;
import com.zenvevan.GameType;
import com.brilalia.util.MoneyFormat;

import danhbaitienlen.choibai3c.bigkool2015.R;

final class MatchListAdapter extends BaseAdapter {
	private Context context;
	private LayoutInflater inflater;
	private MatchListFragment fragment;
	private TableConfig[] teams;
	private AbsListView.LayoutParams layoutParams;

	public MatchListAdapter(MatchListFragment matchListFragment, Context c,
			TableConfig[] _teams) {
		fragment = matchListFragment;
		context = c;
		teams = _teams;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Every row fills the list width and gets a fixed height of
		// BaseGameActivity.scaleHeight(40). All rows share this one params object.
		layoutParams = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
				BaseGameActivity.scaleHeight(40));
	}

	public final int getCount() {
		return teams.length;
	}

	public final Object getItem(int position) {
		return teams[position];
	}

	public final long getItemId(int position) {
		return position;
	}

	/**
	 * Each call inflates a fresh row and ignores the recycled view argument. Because of that,
	 * nothing set here, such as the striped background, carries over to another position.
	 */
	@Override
	public final View getView(int position, View view, ViewGroup viewGroup) {
		View v = new View(context);
		v = inflater.inflate(R.layout.bd2_item, null);
		v.setLayoutParams(layoutParams);

		TableConfig t = this.teams[position];

		if (LQ.serverType == GameType.dautruong) {
			BaseGameActivity.setTextColorRecursive((ViewGroup) v, Color.WHITE);
		}
		if (LQ.serverType == GameType.c3gold) {
			BaseGameActivity.setTextColorRecursive((ViewGroup) v,
					0xFF260C01);
		}

		BaseGameActivity.setViewHeightByHeight(v, 40);
		TextView ngaytran = (TextView) v.findViewById(R.id.ngay);
		ngaytran.setText(t.date + " " + t.time);
		ngaytran.setTextSize(fragment.textSize);

		TextView tentran = (TextView) v.findViewById(R.id.tran);
		tentran.setText(t.matchName);
		tentran.setTextSize(fragment.textSize);

		TextView tr1 = (TextView) v.findViewById(R.id.r1);
		// The choice is HTML-escaped because it goes into markup for Html.fromHtml, where a '<'
		// would otherwise be read as a tag.
		String choice = TextUtils.htmlEncode(String.valueOf(t.choice));
		String text0 = "<font color='#ffffff'>" + choice + " (" + t.odds + "): "
				+ "</font>" + "<font color='#ffee00'>" + MoneyFormat.format(t.amount)
				+ "</font>" + "<font color='#ffffff'> "
				+ LQ.getBrandName() + "</font>";
		String text = LQ.serverType == GameType.dautruong ? "<font color='#ffffff'>"
				+ choice
				+ " ("
				+ t.odds
				+ "): "
				+ "</font>"
				+ "<font color='#ffee00'>"
				+ MoneyFormat.format(t.amount)
				+ "</font>"
				+ "<font color='#ffffff'> "
				+ LQ.getBrandName()
				+ "</font>"
				: text0;
		// For c3gold the label and brand name are dark brown (#260c01). For every other server
		// type both are white. The amount is yellow in all cases.
		tr1.setText(Html.fromHtml(LQ.serverType == GameType.c3gold ? "<font color='#260c01'>"
				+ choice
				+ " ("
				+ t.odds
				+ "): "
				+ "</font>"
				+ "<font color='#ffee00'>"
				+ MoneyFormat.format(t.amount)
				+ "</font>"
				+ "<font color='#260c01'> "
				+ LQ.getBrandName()
				+ "</font>"
				: text));
		tr1.setTextSize(fragment.textSize);
		// Odd positions (1, 3, 5, ...) get a black overlay at alpha 0x66, about 40 percent, which
		// stripes the list.
		if (position % 2 == 1) {
			v.setBackgroundColor(0x66000000);
		}
		return v;
	}
}
