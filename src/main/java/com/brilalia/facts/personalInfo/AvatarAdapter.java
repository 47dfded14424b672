/*
 * Supplies avatar cells to a grid: each cell is a square ImageView, scaleHeight(70) on both sides,
 * that loads the URL at its position with default_avatar as the fallback.
 */
package com.brilalia.facts.personalInfo;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.image.loader.ImageUtils;
import com.welvovex.ui.langquat.BaseGameActivity;

import danhbaitienlen.choibai3c.bigkool2015.R;

import java.util.ArrayList;

public final class AvatarAdapter extends BaseAdapter {
	private ArrayList items = new ArrayList();
	private Context context;

	/**
	 * The fragment and size arguments are not kept; items is held by reference, so it is the same
	 * list the picker fills.
	 */
	public AvatarAdapter(AvatarPickerFragment fragment, Context context, int size, ArrayList items) {
		this.context = context;
		this.items = items;
	}

	public final int getCount() {
		return this.items.size();
	}

	public final Object getItem(int position) {
		return this.items.get(position);
	}

	public final long getItemId(int position) {
		return position;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		// A new ImageView is built on every call; convertView is not reused.
		ImageView view = new ImageView(this.context);
		view.setScaleType(ImageView.ScaleType.CENTER_CROP);
		view.setLayoutParams(new AbsListView.LayoutParams(
				BaseGameActivity.scaleHeight(70), BaseGameActivity.scaleHeight(70)));
		ImageUtils.loadImage(view, (String) this.items.get(position), R.drawable.default_avatar);
		return view;
	}
}
