/*
 * Runnable that ends a drawing-cache session started through AbsTouchHandler, and does nothing
 * unless cachingStarted is set.
 */
package com.brilalia.util;

import android.view.ViewGroup;

/**
 * A runnable to clear the drawing cache.
 */
final class DrawingCacheClearer implements Runnable {
	private AbsTouchHandler owner;

	DrawingCacheClearer(AbsTouchHandler owner) {
		this.owner = owner;
	}

	@Override
    public final void run() {
        if (owner.listView.cachingStarted) {
        	owner.listView.cachingStarted = false;
            owner.listView.setChildrenDrawnWithCacheEnabled(false);
            // Children keep their caches when the persistent scrolling cache flag is set, and only
            // drawing with those caches is turned off.
            if ((owner.listView.getPersistentDrawingCache() & ViewGroup.PERSISTENT_SCROLLING_CACHE) == 0) {
            	owner.listView.setChildrenDrawingCacheEnabled(false);
            }
            if (!owner.listView.isAlwaysDrawnWithCacheEnabled()) {
            	owner.listView.invalidate();
            }
        }
	}
}
