/*
 * Holds item views for TwoWayAbsListView in an array indexed by adapter position relative to
 * firstActivePosition. getScrapView hands back a view and empties its slot. clearScrap and
 * addScrapView branch on each view's ListItemLayoutParams viewType. setCacheColorHint passes a
 * color to every held view.
 */
package com.brilalia.util;

import android.view.View;

import java.util.ArrayList;

/**
 * A RecycleBin to recycle AbsListView item's view object.
 * 
 */
final class RecycleBin {
	
	/** The listView attached with. */
	final TwoWayAbsListView listView;
	
	private int firstActivePosition;
	private View[] scrapViews;
	
	/** Constructor. */
	RecycleBin(TwoWayAbsListView listView) {
		this.listView = listView;
		scrapViews = new View[0];
	}
	
	/** Returns the view on specific position. */
	final View getScrapView(int position) {
		// With firstActivePosition 5, position 7 maps to slot 2, and positions outside the array
		// return null.
		final int index = position - firstActivePosition;
		final View[] scrap = this.scrapViews;
		if (index < 0 || index >= scrap.length) {
			return null;
		}
		final View result = scrap[index];
		if (result != null) {
			// Emptying the slot means each stored view is returned only once.
			scrap[index] = null;
		}
		return result;
	}

	/** Clears the scrapping. */
	final void clearScrap() {
		final View[] scrap = this.scrapViews;
		for (int i = scrap.length - 1; i >= 0; i--) {
			final View victim = scrap[i];
			if (victim != null) {
				final int whichView = ((ListItemLayoutParams)victim.getLayoutParams()).viewType;
				scrap[i] = null;
				if (whichView >= 0) {
					victim.onStartTemporaryDetach();
					((ArrayList) null).add(victim);
				} else {
					// Negative types other than -2 are removed from the list view as detached
					// views, and views of type -2 are left as they are.
					if (whichView != -2) {
						listView.removeDetachedView(victim, false);
					}
				}
			}
		}
	}
	
	/** Add a scrap view. */
	final void addScrapView(View scrap) {
		final ListItemLayoutParams lp = (ListItemLayoutParams)scrap.getLayoutParams();
		if (lp != null) {
			final int viewType = lp.viewType;
			if (viewType >= 0) {
				scrap.onStartTemporaryDetach();
				((ArrayList) null).add(scrap);
			} else {
				if (viewType != -2) {
					listView.removeDetachedView(scrap, false);
				}
			}
		}
	}

	/** Sets a DrawingCacheColorHint for item views. */
	final void setCacheColorHint(int color) {
		for (View scrap : scrapViews) {
			if (scrap != null) {
				scrap.setDrawingCacheBackgroundColor(color);
			}
		}
	}
}
