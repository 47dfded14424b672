/*
 * Finishes one card in a chained deal animation: when a flip ends, it shows the target image with
 * its final resource and removes the temporary overlay from the container. After the last card it
 * hides the source view and asks the table to show floating text with the icon and amounts;
 * otherwise it asks the table to deal the next index with the same cards, positions, text and
 * amounts, so each step hands the whole deal state to the next.
 */
package com.brilalia.game.lieng;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

final class CardFlipCallback
    extends AnimatorListenerAdapter
{

    CardFlipCallback(PlayTableLieng playtableLieng, ImageView imageview, int i, RelativeLayout relativelayout, ImageView imageview1, int j, int k, 
            View view, String s, ImageView imageview2, int l, int i1, ImageView aimageview[], int ai[])
    {
        table = playtableLieng;
        target = imageview;
        resId = i;
        container = relativelayout;
        overlay = imageview1;
        index = j;
        total = k;
        sourceView = view;
        text = s;
        icon = imageview2;
        amount = l;
        fee = i1;
        cards = aimageview;
        positions = ai;
    }

    @Override
    public final void onAnimationEnd(Animator animator)
    {
        target.setVisibility(0);
        target.setImageResource(resId);
        container.removeView(overlay);
        // Indexes count from zero, so with total 3 the chain stops after index 2.
        if(index == total - 1)
        {
            // 4 is View.INVISIBLE, so the source view keeps its layout space.
            sourceView.setVisibility(4);
            table.showFloatText(text, icon, amount, fee);
        } else
        {
            table.dealCard(sourceView, cards, positions, index + 1, cards.length, text, icon, amount, fee);
        }
    }

    private final ImageView target;
    private final int resId;
    private final RelativeLayout container;
    private final ImageView overlay;
    private final int index;
    private final int total;
    private final View sourceView;
    private final String text;
    private final ImageView icon;
    private final int amount;
    private final int fee;
    private final ImageView cards[];
    private final int positions[];
    private PlayTableLieng table;
}
