/*
 * Moves the most recently played card of player N onto the played pile of player NN, then animates
 * it to the end of that pile. The cards left in the source pile lose their colour filter, and the
 * target pile is tinted once it holds four cards. The pile position comes from the target's seat
 * index and the seatManager layout values. Cards in a pile step sideways by a fraction of the deck
 * card width.
 */
package com.brilalia.game.tala;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.PorterDuff;
import android.view.animation.DecelerateInterpolator;
import android.widget.RelativeLayout;

import org.json.JSONObject;

final class MoveCardAnimationTask implements Runnable
{

	private final JSONObject mC;

	MoveCardAnimationTask(PostMoveCardTask postMoveCardTask, JSONObject jsonobject) {
		this.mC= jsonobject;
	}
	
    public final void run()
    {
        try
        {        	
        	PlayerSeat pObj = GameMessageRouter.getCurrentTable().findPlayer(mC.getString("N"));
        	String toName = mC.getString("NN");
            mC.getInt("C");
            
	
			// An empty source pile leaves both piles and the screen unchanged.
			if(pObj.playedCards.size() > 0)
			{
				CardView pCard= pObj.playedCards.get(pObj.playedCards.size() - 1);
				pObj.playedCards.remove(pCard);

				for (CardView pc : pObj.playedCards) {
					pc.setColorFilter(null);
				}
				
				PlayerSeat pT= pObj.table.findPlayer(toName);
				pT.playedCards.add(pCard);
				if(pT.playedCards.size() == 4){
         			for (CardView pc : pT.playedCards) {
        				pc.setColorFilter(0xff99ad9e, PorterDuff.Mode.MULTIPLY);
        			}
				}
				pCard.bringToFront();
				pCard.requestLayout();
				
				
				int cW = pObj.table.getDeckCardWidth();
				// Card height is 1.375 times the width; for example, 80 gives 110 pixels.
				int cH = (int)(1.375f * cW);
				float offset;
				// Screens under 321 pixels high step each pile card by a third of a card width and
				// others by two thirds, about 53 px for an 80 px card.
				if(pObj.table.getScreenMetrics().heightPixels < 321)
					offset = 0.33333334f;
				else
					offset = 0.6666667f;
				
				int [] placePos= new int[2];
				placePos[0] = pObj.table.seatManager.getCardWidth();
				placePos[1] = pObj.table.seatManager.getTopMargin();
				
				// Seats 0 and 1 right-align the pile so its last card ends at cardWidth +
				// availableWidth: with 3 cards of 80 px the start is pulled back by 80 + 2×53.3 =
				// 186.7. Seats 0 and 3 sit boardHeight - cH lower, and any other index keeps the
				// base position.
				switch (pT.seatIndex) {
				case 0:
					placePos[0]+= (pObj.table.seatManager.getAvailableWidth() - (cW + (pT.playedCards.size() - 1) * cW * offset));
					placePos[1]+= (pObj.table.seatManager.getBoardHeight() - cH);
					break;
				case 1:
					placePos[0]+= (pObj.table.seatManager.getAvailableWidth() - (cW + (pT.playedCards.size() - 1) * cW * offset));
					break;
				case 2:
					break;
				case 3:
					placePos[1]+= (pObj.table.seatManager.getBoardHeight() - cH);
					break;
				}
				
				ObjectAnimator[] animators= null;
		        // When the source seat index is 1, every earlier card in the target pile also
		        // slides to its x slot, re-spacing the whole pile, so the array holds 2 + (n - 1)
		        // animators.
		        if(pObj.seatIndex == 1)
		        {
		            animators = new ObjectAnimator[2 + (pT.playedCards.size() - 1)];
		            animators[0] = ObjectAnimator.ofFloat(pCard, "x", new float[] {
		                placePos[0] + (pT.playedCards.size() - 1) * cW * offset
		            });
		            animators[1] = ObjectAnimator.ofFloat(pCard, "y", new float[] {
		                placePos[1]
		            });
		            for(int i = 0; i < pT.playedCards.size() - 1; i++)
		            {
		                ObjectAnimator pa = ObjectAnimator.ofFloat(pT.playedCards.get(i), "x", new float[] {
		                    placePos[0] + i * cW * offset
		                });
		                animators[2 + i] = pa;
		            }
		        } else
		        {
		            // For other sources only the moved card animates, and its final slot is also
		            // written into its layout margins first.
		            animators = new ObjectAnimator[2];
		            int l = (int)(placePos[0] + (pT.playedCards.size() - 1) * cW * offset);
		            int l1 = placePos[1];
		            ((RelativeLayout.LayoutParams)pCard.getLayoutParams()).leftMargin = l;
		            ((RelativeLayout.LayoutParams)pCard.getLayoutParams()).topMargin = l1;
		            ObjectAnimator pa = ObjectAnimator.ofFloat(pCard, "x", new float[] {
		                placePos[0] + (pT.playedCards.size() - 1) * cW * offset
		            });
		            animators[0] = pa;
		            pa = ObjectAnimator.ofFloat(pCard, "y", new float[] {
		                placePos[1]
		            });
		            animators[1] = pa;
		        } 
		        AnimatorSet set = new AnimatorSet();
		        set.playTogether(animators);
		        set.setInterpolator(new DecelerateInterpolator());
				// The animation runs for 300 ms after a 200 ms delay.
				set.setStartDelay(200L);
				set.setDuration(300L);
				set.start();
			}	
        }
        catch(Exception jsonexception)
        {
        	// Any failure, including a missing JSON field, is printed, and pile changes made
        	// before it remain.
        	jsonexception.printStackTrace();
        }
    }

}
