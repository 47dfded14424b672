/*
 * Once an animation ends, removes every chip view a seat tracks from the image layer, then empties
 * all seven of the seat's view lists.
 */
package com.welvovex.game;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

final class ClearTableViewsListener extends AnimatorListenerAdapter {
	private final Seat table;
	private GameActivity activity;

    ClearTableViewsListener(GameActivity c3xocdiaLangquatActivity, Seat table)
    {
    	this.activity = c3xocdiaLangquatActivity;
        this.table = table;
    }

    @Override
    public final void onAnimationEnd(final Animator arg0)
    {
        // A chip placed by the fly-in task sits in allViews and also in one numbered zone list, so
        // the later loops revisit views this first loop already removed.
        for (int i = 0; i < table.allViews.size(); i++)
        {
            activity.controller.activity.imageLayer.removeView((View) table.allViews.get(i));
        }
        for (int i = 0; i < table.chipViews1.size(); i++)
        {
            activity.controller.activity.imageLayer.removeView((View) table.chipViews1.get(i));
        }
        for (int i = 0; i < table.chipViews2.size(); i++)
        {
            activity.controller.activity.imageLayer.removeView((View) table.chipViews2.get(i));
        }
        for (int i = 0; i < table.chipViews3.size(); i++)
        {
            activity.controller.activity.imageLayer.removeView((View) table.chipViews3.get(i));
        }
        for (int i = 0; i < table.chipViews4.size(); i++)
        {
            activity.controller.activity.imageLayer.removeView((View) table.chipViews4.get(i));
        }
        for (int i = 0; i < table.chipViews5.size(); i++)
        {
            activity.controller.activity.imageLayer.removeView((View) table.chipViews5.get(i));
        }
        for (int i = 0; i < table.chipViews6.size(); i++)
        {
            activity.controller.activity.imageLayer.removeView((View) table.chipViews6.get(i));
        }
        // The lists are cleared only after every loop has run, so each loop still sees its full
        // list; afterwards the seat holds no references to the removed chips.
        table.allViews.clear();
        table.chipViews1.clear();
        table.chipViews2.clear();
        table.chipViews3.clear();
        table.chipViews4.clear();
        table.chipViews5.clear();
        table.chipViews6.clear();
    }
}
