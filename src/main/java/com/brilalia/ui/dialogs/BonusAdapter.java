/*
 * Builds the cells of the daily bonus grid, one per entry in three parallel lists: day labels,
 * icon resource ids and reward amounts. getView inflates a cell and scales its parts with the
 * DailyBonus sizing helpers. It sizes the text from the bonus's unitSize, then highlights the
 * current day and tilts the days before it.
 */
package com.brilalia.ui.dialogs;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nineoldandroids.view.ViewHelper;
import com.brilalia.util.MoneyFormat;

import danhbaitienlen.choibai3c.bigkool2015.R;

import java.util.ArrayList;

public final class BonusAdapter extends BaseAdapter
{
	private ArrayList labels;
	private ArrayList icons;
	private ArrayList prices;
	private int currentDay;
	private Context context;
	private DailyBonus bonus;

	public BonusAdapter(DailyBonus bonus, Context c, ArrayList l, ArrayList i, ArrayList p, int n)
	{
		labels = new ArrayList();
		icons = new ArrayList();
		prices = new ArrayList();
		this.bonus = bonus;
		labels = l;
		icons = i;
		prices = p;
		currentDay = n;
		context = c;
		c.getSystemService("layout_inflater");
	}

	@Override
	public final int getCount() 
	{
		// The cell count comes from prices, so labels and icons need at least as many entries or
		// getView throws.
		return prices.size();
	}

	@Override
	public final Object getItem(int i) 
	{
		return null;
	}

	@Override
	public final long getItemId(int i)
	{
		return 0L;
	}

	@Override
	public final View getView(int i, View view, ViewGroup viewgroup)
	{
		// A new view is inflated on every call, and the recycled view argument is never reused.
		View view1 = LayoutInflater.from(viewgroup.getContext()).inflate(R.layout.daily_bonus_item, null);
		RelativeLayout relativelayout = (RelativeLayout) view1.findViewById(R.id.page1);
		TextView txt = (TextView) view1.findViewById(R.id.text_date);
		ImageView img = (ImageView) view1.findViewById(R.id.imgView);
		RelativeLayout relativelayout1 = (RelativeLayout) view1.findViewById(R.id.bottom);
		TextView txt1 = (TextView) view1.findViewById(R.id.text_bill);
		DailyBonus.setViewWidthScaled(relativelayout, 90);
		DailyBonus.setViewHeightScaled(relativelayout, 90);
		DailyBonus.setViewHeightByHeight(txt, 20);
		DailyBonus.setViewSizeScaled(img, 60, 40);
		DailyBonus.setViewHeightByHeight(relativelayout1, 20);
		DailyBonus.setViewTextSize(txt, bonus.unitSize + 1.0F);
		DailyBonus.setViewTextSize(txt1, bonus.unitSize + 1.0F);
		
		// currentDay is one-based. With currentDay 3, index 2 gets the today background and
		// indexes 0 and 1 are rotated. From currentDay 8 on, only index 6 is highlighted and no
		// cell is rotated.
		if(currentDay - 1 >= 7)
		{
			if(6 == i)
				relativelayout.setBackgroundResource(R.drawable.bg_daily_bonus_today);
		}
		else
		{
			if(currentDay - 1 == i)
				relativelayout.setBackgroundResource(R.drawable.bg_daily_bonus_today);
			if(currentDay - 1 > i)
				ViewHelper.setRotation(relativelayout, 0.75F);
		}
		
		txt.setText((CharSequence) labels.get(i));
		// icons must hold Integer drawable ids and prices must hold Integer amounts, or these
		// casts fail.
		img.setImageResource(((Integer) icons.get(i)).intValue());
		txt1.setText(MoneyFormat.format(((Integer) prices.get(i)).intValue()));
		
		return view1;
	}
}
