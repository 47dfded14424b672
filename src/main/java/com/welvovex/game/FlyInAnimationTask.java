/*
 * Places each chip view of a list on a seat and records it in the seat's allViews and one zone
 * list. It then animates all the chips together to random points inside a target layout. These are
 * the lists ClearTableViewsListener removes from the image layer and clears.
 */
package com.welvovex.game;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.welvovex.ui.langquat.BaseGameActivity;

import java.util.List;
import java.util.Random;

final class FlyInAnimationTask implements Runnable {

	private final List views;
	private final Seat table;
	private final RelativeLayout layout;
	private GameActivity activity;
	private final int zone;

	FlyInAnimationTask(GameActivity c3xocdiaLangquatActivity, RelativeLayout layout, List views,
			Seat table, int zone) {
		this.activity = c3xocdiaLangquatActivity;
    	this.layout = layout;
        this.views = views;
        this.table = table;
        this.zone = zone;

	}

    @Override
    public final void run()
    {
        final int[] location = new int[2];
        layout.getLocationOnScreen(location);
        final int boundHeight = layout.getHeight();
        
        int x, y;

        // There are two animators per chip, x at index 2i and y at 2i+1, so three chips need six
        // slots.
        final ObjectAnimator[] chipAnims = new ObjectAnimator[views.size() << 1];

	        for (int i = 0; i < views.size(); i++)
	        {
	            final ImageView chip = (ImageView) views.get(i);
	            table.allViews.add(chip);
	            // A zone outside 1 to 6 leaves the chip only in allViews.
	            if(zone == 1)
	            	table.chipViews1.add(chip);
	            else if(zone == 2)
	            	table.chipViews2.add(chip);
	            else if(zone == 3)
	            	table.chipViews3.add(chip);
	            else if(zone == 4)
	            	table.chipViews4.add(chip);
	            else if(zone == 5)
	            	table.chipViews5.add(chip);
	            else if(zone == 6)
	            	table.chipViews6.add(chip);
	            // Target x is a random point within the layout width minus a margin on each side.
	            // If scaleHeight(9) is 9 and the width is 300, this is nextInt(282) + left + 9, so
	            // x runs from left+9 to left+290. The bound must be positive or nextInt throws.
	            x = new Random().nextInt(layout.getWidth() - (BaseGameActivity.scaleHeight(9) << 1)) + location[0] + BaseGameActivity.scaleHeight(9);
	            // Target y stays in the middle two thirds of the layout height, starting a sixth
	            // of the way down and inset by the same margin; this bound must also be positive.
	            y = new Random().nextInt(boundHeight * 2 / 3 - (BaseGameActivity.scaleHeight(9) << 1)) + location[1] + boundHeight / 6 + BaseGameActivity.scaleHeight(9);
	            
	            final RelativeLayout.LayoutParams chipLayoutParams = new RelativeLayout.LayoutParams(BaseGameActivity.scaleHeight(9), BaseGameActivity.scaleHeight(9));
	            	            
	            // Each chip starts centred on its seat: the seat position plus half the scaled
	            // slot size, minus 4 scaled units for half the chip.
	            chipLayoutParams.leftMargin = table.position.x + BaseGameActivity.scaleHeight(activity.controller.activity.slotWidth / 2) - BaseGameActivity.scaleHeight(4);
	            chipLayoutParams.topMargin = table.position.y + BaseGameActivity.scaleHeight(activity.controller.activity.slotHeight / 2) - BaseGameActivity.scaleHeight(4);
	            activity.controller.activity.imageLayer.addView(chip, chipLayoutParams);
	            chipAnims[i * 2] = ObjectAnimator.ofFloat(chip, "x", new float[]{x}).setDuration(200L);
	            chipAnims[i * 2 + 1] = ObjectAnimator.ofFloat(chip, "y", new float[]{y}).setDuration(200L);
	            chipAnims[i * 2].setStartDelay(30L);
	            chipAnims[i * 2 + 1].setStartDelay(30L);
	        }


        final AnimatorSet animSet = new AnimatorSet();
        animSet.setDuration(200L);
        animSet.setInterpolator(new AccelerateDecelerateInterpolator());
        animSet.playTogether(chipAnims);
        // The set's 200 ms duration is applied to every child animator, and each chip's 30 ms
        // delay comes on top of the set's 100 ms start delay.
        animSet.setStartDelay(100L);
        animSet.addListener(new NoOpAnimatorListener(this));
        animSet.start();
    }
}
