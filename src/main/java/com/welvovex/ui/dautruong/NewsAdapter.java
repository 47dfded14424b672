/*
 * List adapter for the notification screen: each row shows a NewsItem's title and time at a fixed
 * scaled height, and its background and text colours follow LQ.serverType. The array is kept by
 * reference and indexed by row position.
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
import com.zenvevan.GameType;
import com.zenvevan.LQ;

import danhbaitienlen.choibai3c.bigkool2015.R;

final class NewsAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private NewsItem items[];
	private AbsListView.LayoutParams itemParams;
	private Context context;
	@Override
	public int getCount() {
		return items.length;
	}

	@Override
	public Object getItem(int index) {
		return items[index];
	}

	@Override
	public long getItemId(int index) {
		return index;
	}

	public NewsAdapter(NotificationFragment fragment,Context context, NewsItem[] items) {
		this.items = items;
		this.context = context;

		inflater = (LayoutInflater) this.context.getSystemService("layout_inflater");
		// Every row gets the same layout params: full width and a height of scaleHeight(66).
		itemParams = new AbsListView.LayoutParams(
				AbsListView.LayoutParams.FILL_PARENT, BaseGameActivity.scaleHeight(66));
		
	}
	
	@Override
	public View getView(int arg0, View view, ViewGroup arg2) {
		View root = new View(context);

		// No recycled view is reused; news_item is inflated on each call and then sized with
		// itemParams.
		view = inflater.inflate(R.layout.news_item, null);
		view.setLayoutParams(itemParams);
		// Padding goes on the inner bound view, which is also the view that gets the themed
		// background below.
		View bound = view.findViewById(R.id.bound);
		bound.setPadding(BaseGameActivity.scaleHeight(16), BaseGameActivity.scaleHeight(4),
				BaseGameActivity.scaleHeight(16), BaseGameActivity.scaleHeight(4));
		NewsItem item = items[arg0];
		TextView title = (TextView) view.findViewById(R.id.title);
		title.setText(item.title);
		title.setTextSize(BaseGameActivity.textScale);
		TextView time = (TextView) view.findViewById(R.id.time);
		time.setText(item.time);
		time.setTextSize(BaseGameActivity.textScale);
		// Only c3, c3gold and dautruong change the row's look; for any other server type, the
		// layout's own background and text colours remain. The dautruong branch also indents the
		// title and time by a scaled 5.
		if (LQ.serverType == GameType.c3) {
			bound.setBackgroundResource(R.drawable.bg_button_bluestyle_clicked);
			BaseGameActivity.setTextColorRecursive((ViewGroup) view, 0xFFFFFFFF);
		} else if (LQ.serverType == GameType.c3gold) {
			bound.setBackgroundResource(R.drawable.c3gold_bg_item_list);
			BaseGameActivity.setTextColorRecursive((ViewGroup) view, 0xFFFFFFFF);
			
		} else if (LQ.serverType == GameType.dautruong) {
			bound.setBackgroundResource(R.drawable.bg_item_list_dautruong);
			BaseGameActivity.setTextColorRecursive((ViewGroup) view, 0xFFFFFFFF);
			((TextView) view.findViewById(R.id.title)).setPadding(BaseGameActivity.scaleHeight(5),
							0, 0, 0);
			((TextView) view.findViewById(R.id.time)).setPadding(BaseGameActivity.scaleHeight(5), 0,
					0, 0);
		}
		return view;
		
	}
}
