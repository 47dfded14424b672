/*
 * Adds each chip view of a list to the image layer at a random spot near a layout, then writes the
 * formatted total into that slot's bet label. The size of the spot area depends on the slot and
 * the server type. Unlike the fly-in task, it places chips directly with no animation and records
 * them in no seat list.
 */
package com.welvovex.game;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.welvovex.ui.langquat.BaseGameActivity;
import com.zenvevan.GameType;
import com.zenvevan.LQ;

import java.util.List;
import java.util.Random;

final class LayoutSeatCardsTask implements Runnable {

	private final int slot, messageId;
    private final List views;
	private GameActivity activity;
    private final RelativeLayout layout;

    LayoutSeatCardsTask(GameActivity c3xocdiaLangquatActivity, RelativeLayout layout, int slot,
            List views, int message)
    {
    	this.activity = c3xocdiaLangquatActivity;
    	this.layout = layout;
        this.slot = slot;
        this.views = views;
        this.messageId = message;
    }

    @Override
    public void run()
    {
        final int[] location = new int[2];
        layout.getLocationOnScreen(location);

        final int boundHeight;
        final int boundWidth;
        
        // Slots 1 and 2 get a fixed box of 95 by 70 scaled units (80 wide on c3gold). Higher slots
        // use 8/35 of the screen width left after two side margins: with a width of 1000 and a
        // scaled margin of 100, that is 800*8/35 = 182.
        if(slot - 1 < 2){
	        if(LQ.serverType != GameType.c3gold)
	        	boundWidth = GameActivity.scaleHeight(95);
	        else
	        	boundWidth = GameActivity.scaleHeight(80);
	        
	        boundHeight = GameActivity.scaleHeight(70);
        } else{
        	if(LQ.serverType != GameType.c3gold)
        		boundWidth = ((BaseGameActivity.displayMetrics.widthPixels - (BaseGameActivity.scaleHeight(100) * 2)) << 3) / 35;
        	else
        		boundWidth = ((BaseGameActivity.displayMetrics.widthPixels - (BaseGameActivity.scaleHeight(110) * 2)) << 3) / 35;
        	
        	boundHeight = GameActivity.scaleHeight(60);
        }

        int x, y;

        for (int i = 0; i < views.size(); i++)
        {
            final ImageView chip = (ImageView) views.get(i);
            x = new Random().nextInt(boundWidth - (BaseGameActivity.scaleHeight(9) << 1)) + location[0] + BaseGameActivity.scaleHeight(9);
            y = new Random().nextInt(boundHeight * 2 / 3 - (BaseGameActivity.scaleHeight(9) << 1)) + location[1] + boundHeight / 6 + BaseGameActivity.scaleHeight(9);
            final RelativeLayout.LayoutParams chipLayoutParams = new RelativeLayout.LayoutParams(BaseGameActivity.scaleHeight(9), BaseGameActivity.scaleHeight(9));
            chipLayoutParams.leftMargin = x;
            chipLayoutParams.topMargin = y;
            activity.controller.activity.imageLayer.addView(chip, chipLayoutParams);
        }

        // slot is 1-based, so slot 1 writes totalBetViews[0]; slot must be at least 1 and within
        // the array length.
        activity.totalBetViews[slot - 1].setText(GameActivity.formatNumber(messageId));

    }

}
