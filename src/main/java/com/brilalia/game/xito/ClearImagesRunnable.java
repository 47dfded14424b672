/*
 * Clears the drawable of every view in table.flyingChips, leaving the views themselves in place.
 */
package com.brilalia.game.xito;

import android.widget.ImageView;

final class ClearImagesRunnable implements Runnable {
    private PlayingTableXito table;

    ClearImagesRunnable(PlayingTableXito table) {
        this.table = table;
    }

    @Override
    public final void run() {
        // Every element must be an ImageView, or the cast throws ClassCastException.
        for (int i = 0; i < table.flyingChips.size(); i++) {
            ((ImageView) table.flyingChips.get(i)).setImageDrawable(null);
        }
    }
}
