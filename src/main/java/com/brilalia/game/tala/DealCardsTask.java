/*
 * Lays out one row of dealt card views for its owner. It takes the row's start from
 * computeCardPosition at owner.dealIndex, then advances that index so the next task lands one row
 * lower. It adds one CardView per id to rootLayout, each shifted right by cardSpacing × width, and
 * records each in dealtCards.
 */
package com.brilalia.game.tala;

import android.view.View;
import android.widget.RelativeLayout;

import com.zenvevan.Card;

import org.json.JSONArray;
import org.json.JSONException;

final class DealCardsTask implements Runnable
{
    private final JSONArray cardIds;
    private TableSeatView owner;
    
    DealCardsTask(TableSeatView ta_, JSONArray cardIds)
    {
    	owner = ta_;
    	this.cardIds = cardIds;
    }
    
    public final void run() 
    {
    	int width = owner.table4.getDeckCardWidth();
    	int height = (int)(width * 1.375f);
    	
    	int[] cardPosition = new int[2];
    	owner.computeCardPosition(cardPosition, owner.dealIndex);
    	owner.dealIndex += 1;
    	
    	// frontCards must hold at least one view, or get(0) below throws.
    	int[] bound = new int[2];
        ((CardView) owner.frontCards.get(0)).getLocationOnScreen(bound);
        
        
        for(int i = 0 ; i < cardIds.length(); i++ )
        {
        	try {
				int id = cardIds.getInt(i);
				
            	CardView card = new CardView(owner.table4, owner.table4, Card.fromIndexAceHigh(id));
            	
            	 card.bringToFront();
            	
            	 RelativeLayout.LayoutParams lparam = new RelativeLayout.LayoutParams(width, height);
                 // Example: width 100 and cardSpacing 0.4 give offsets 0, 40, 80 and 120. An id
                 // that fails to read is logged and skipped, which leaves a gap at its offset.
                 lparam.leftMargin = (int)(cardPosition[0] + i * owner.cardSpacing * width);
                 lparam.topMargin = cardPosition[1];
                 card.setVisibility(View.VISIBLE);
                 
                 owner.table4.rootLayout.addView(card, lparam);
                 owner.dealtCards.add(card);
			} catch (JSONException e) {
				e.printStackTrace();
			}
        	
        }
    	
    }

}
