/*
 * Builds the rows of the football results list from MatchItem objects. A row whose round is above
 * zero shows the finished outcome in one text view. Otherwise the row shows three odds, each wired
 * to an OpenBetClickListener that carries the odds, the item, a choice number from 1 to 3 and the
 * item id. Text sizes come from the owning FootballListFragment.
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

import danhbaitienlen.choibai3c.bigkool2015.R;

final class MatchResultAdapter extends BaseAdapter {
	private Context context;
	private LayoutInflater inflater;

	private MatchItem[] results;
	private FootballListFragment fragment;

	public MatchResultAdapter(FootballListFragment matchListFragment, Context c,
			MatchItem[] _results) {
		fragment = matchListFragment;
		context = c;
		results = _results;

		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		layoutParams = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
				BaseGameActivity.scaleHeight(40));
	}

	public final int getCount() {
		return results.length;
	}

	public final Object getItem(int position) {
		return results[position];
	}

	public final long getItemId(int position) {
		return position;
	}

	private AbsListView.LayoutParams layoutParams;

	@Override
	public final View getView(int position, View view, ViewGroup viewGroup) {
		View v = new View(context);
		v = inflater.inflate(R.layout.bd_item, null);
		v.setLayoutParams(layoutParams);

		MatchItem t = this.results[position];

		BaseGameActivity.setViewHeightByHeight(v, 40);
		TextView ngaytran = (TextView) v.findViewById(R.id.ngay);
		ngaytran.setText(t.date + " " + t.time);
		ngaytran.setTextSize(fragment.textSize);

		// The date is set before recoloring. The recoloring covers every text view in the row,
		// including the date.
		if (LQ.serverType == GameType.dautruong) {
			BaseGameActivity.setTextColorRecursive((ViewGroup) v, Color.WHITE);
		}
		if (LQ.serverType == GameType.c3gold) {
			BaseGameActivity.setTextColorRecursive((ViewGroup) v,
					0xFF260C01);
		}

		TextView tentran = (TextView) v.findViewById(R.id.tran);
		tentran.setText(t.teams);
		tentran.setTextSize(fragment.textSize);

		// round 1 names the first team as winner, round 2 shows the draw text, and any other
		// positive value names the second team.
		if (t.round > 0) {
			v.findViewById(R.id.result).setVisibility(View.VISIBLE);
			v.findViewById(R.id.rr1).setVisibility(View.GONE);
			v.findViewById(R.id.rr2).setVisibility(View.GONE);
			v.findViewById(R.id.rr3).setVisibility(View.GONE);

			TextView result = (TextView) v.findViewById(R.id.result);
			// Team names come from splitting on ' - ', and index 1 requires that separator to be
			// present; for example, 'A - B' gives A and B. Both names are escaped before they go
			// into HTML.
			String team1 = TextUtils.htmlEncode(t.teams.split(" - ")[0]);
			String team2 = TextUtils.htmlEncode(t.teams.split(" - ")[1]);
			result.setText(Html.fromHtml(t.round == 1 ? "<font color='#ffee00'>"
					+ team1
					+ "</font> "
					+ fragment.getString(R.string.c3_bongda_thang) : t.round == 2 ? fragment.getString(R.string.c3_bongda_hoa) : "<font color='#ffee00'>"
					+ team2
					+ "</font> "
					+ fragment.getString(R.string.c3_bongda_thang)));
			result.setTextSize(fragment.textSize);
		} else {
			v.findViewById(R.id.result).setVisibility(View.GONE);
			v.findViewById(R.id.rr1).setVisibility(View.VISIBLE);
			v.findViewById(R.id.rr2).setVisibility(View.VISIBLE);
			v.findViewById(R.id.rr3).setVisibility(View.VISIBLE);

			// Choice numbers 1, 2 and 3 pair with the win, draw and lose odds shown in r1, r2 and
			// r3.
			TextView tr1 = (TextView) v.findViewById(R.id.r1);
			tr1.setText(String.valueOf(t.oddsWin));
			tr1.setTextSize(fragment.textSize);
			tr1.setOnClickListener(new OpenBetClickListener(fragment, t.oddsWin,
					t, 1, t.id));

			TextView tr2 = (TextView) v.findViewById(R.id.r2);
			tr2.setText(String.valueOf(t.oddsDraw));
			tr2.setTextSize(fragment.textSize);
			tr2.setOnClickListener(new OpenBetClickListener(fragment, t.oddsDraw,
					t, 2, t.id));

			TextView tr3 = (TextView) v.findViewById(R.id.r3);
			tr3.setText(String.valueOf(t.oddsLose));
			tr3.setTextSize(fragment.textSize);
			tr3.setOnClickListener(new OpenBetClickListener(fragment, t.oddsLose,
					t, 3, t.id));
		}

		// Odd positions get a 40 percent black overlay for striping.
		if (position % 2 == 1) {
			v.setBackgroundColor(0x66000000);
		}
		return v;
	}
}
