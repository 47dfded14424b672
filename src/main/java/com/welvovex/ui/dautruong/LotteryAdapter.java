/*
 * List adapter for lottery results grouped by day: each row shows a ResultDay's date and its
 * numbers joined by commas, with padding and text sizes scaled through BaseGameActivity.
 */
package com.welvovex.ui.dautruong;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welvovex.ui.langquat.BaseGameActivity;

import danhbaitienlen.choibai3c.bigkool2015.R;

import java.util.Iterator;
import java.util.List;

final class LotteryAdapter extends BaseAdapter {
	private Context context;
	private LayoutInflater inflater;
	private AbsListView.LayoutParams itemParams;
	private List items;
	
	
	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int index) {
		return items.get(index);
	}

	@Override
	public long getItemId(int index) {
		return index;
	}

	public LotteryAdapter(LotteryFragment fragment,Context context, List results2) {
		this.items = results2;
		this.context = context;

		inflater = (LayoutInflater) this.context.getSystemService("layout_inflater");
		itemParams = new AbsListView.LayoutParams(
				AbsListView.LayoutParams.FILL_PARENT, AbsListView.LayoutParams.WRAP_CONTENT);
		
	}
	
	@Override
	public View getView(int arg0, View view, ViewGroup arg2) {
		View root = new View(context);

		// The passed-in view is replaced, so every call inflates a new veso_item row rather than
		// reusing a recycled one.
		view = inflater.inflate(R.layout.veso_item, null);
		view.setLayoutParams(itemParams);
		View bound = view;
		bound.setPadding(BaseGameActivity.scaleHeight(16), BaseGameActivity.scaleHeight(4),
				BaseGameActivity.scaleHeight(16), BaseGameActivity.scaleHeight(4));
		// The list must hold ResultDay objects, as LotteryResultCallback builds it; any other
		// element type fails this cast.
		ResultDay item = (ResultDay) items.get(arg0);
		TextView title = (TextView) view.findViewById(R.id.date);
		title.setText(item.date);
		
		title.setTextSize(BaseGameActivity.textScale+2);
		TextView value = (TextView) view.findViewById(R.id.value);
		StringBuilder builder = new StringBuilder();
		for (Iterator it = item.values.iterator();
				it.hasNext(); ) {
			String valueStr = (String) it.next();
			builder.append(valueStr+", ");
		}
		// Every value gets ", " appended, and then the comma before the final space is cut: values
		// 12 and 34 give "12, 34, " and then "12, 34 ". An empty values list would make the start
		// index negative; the callback adds a value to each day it creates.
		builder.delete(builder.length()-2, builder.length()-1);
		value.setText(builder.toString());
		value.setPadding(BaseGameActivity.scaleHeight(18), BaseGameActivity.scaleHeight(5),
				BaseGameActivity.scaleHeight(18), BaseGameActivity.scaleHeight(5));
		value.setTextSize(BaseGameActivity.textScale);
		return view;
		
	}
}
