/*
 * Carries a view-type id and a forceAdd flag, false by default, alongside the ViewGroup width and
 * height.
 */
package com.brilalia.util;

import android.view.ViewGroup;

/**
 * Layout params of a TwoWayAbsListView child: the adapter view type it was made for, and whether
 * the next layout must add it in full rather than reattach it.
 */
final class ListItemLayoutParams extends ViewGroup.LayoutParams {
	int viewType;
	boolean forceAdd;

	ListItemLayoutParams(int width, int height, int viewType) {
		super(width, height);
		this.viewType = viewType;
	}
}
