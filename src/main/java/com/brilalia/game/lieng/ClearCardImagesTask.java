/*
 * Removes the drawable from each image view in table.chipViews without removing the views
 * themselves; an empty list leaves nothing to do.
 */
package com.brilalia.game.lieng;

import android.widget.ImageView;

final class ClearCardImagesTask
    implements Runnable
{

    ClearCardImagesTask(PlayTableLieng playtableLieng)
    {
        this.table = playtableLieng;
    }

    public final void run()
    {
        for(int i = 0; i < table.chipViews.size(); i++)
            ((ImageView)table.chipViews.get(i)).setImageDrawable(null);

    }

    private PlayTableLieng table;
}
