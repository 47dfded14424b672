/*
 * Applies end-of-round results to the current table and animates money moving between seats. For
 * each result entry it shows that seat's result, puts a coin image on every seat with negative M,
 * and moves one shared highlight image onto every seat with positive M. When a winner exists, all
 * coins fly to it together and the highlight fades in and out. RemoveViewsListener and
 * ShowThenRemoveListener take those views off chatLayer when their animations end.
 */
package com.brilalia.game.tala;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.welvovex.ui.langquat.BaseGameActivity;

import danhbaitienlen.choibai3c.bigkool2015.R;

final class DealCardsAnimationTask implements Runnable
{

	private final JSONArray cards;

	DealCardsAnimationTask(JSONArray jsonarray) {
		this.cards=jsonarray;
	}
	
	
    public final void run()
    {
        try{
            // The table is reset and its dealing flag cleared before any result is drawn.
            GameMessageRouter.getCurrentTable().resetTable();
            GameMessageRouter.getCurrentTable().dealing = false;
            List<ImageView> coinList = new ArrayList<ImageView>();
            PlayerSeat od = null;
            // One highlight view serves every winner; it joins the layout only once a winner is
            // found.
            ImageView im = new ImageView(GameMessageRouter.getCurrentTable());
            im.setImageResource(R.drawable.coin_light);
            im.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // Results are applied in array order. The last entry with positive cash becomes the
            // target, and the single highlight view is placed at each winner's spot.
            for(int i = 0; i < cards.length(); i++)
            {
                JSONObject score = cards.getJSONObject(i);
                String seat = score.getString("N");
                int cash = score.getInt("M");
                int state = score.getInt("V");
                int steps = score.getInt("D");
                int ag= score.getInt("AG");
                JSONArray cardList= score.getJSONArray("ArrCard");
                PlayerSeat pO= GameMessageRouter.getCurrentTable().findPlayer(seat);
                // Ready is cleared for each listed seat before its result is shown.
                pO.setReady(false);
                if(pO instanceof PlayerSeat2){
                	System.out.println("thisPlayer");
                }
                pO.showResult(state, steps, ag, cash, cardList);

                // losers get a coin that flies to the last winner
                if(cash < 0)
                {	                            
                	ImageView img = new ImageView(GameMessageRouter.getCurrentTable());
                	img.setImageResource(R.drawable.coin_normal);
        	        img.setScaleType(ImageView.ScaleType.FIT_CENTER);
        			// The 50-unit coin is centred on the point 31 right of and 41 below the seat
        			// origin, so 31 - 25 puts its left edge about 6 scaled units right of the seat
        			// x.
        			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(BaseGameActivity.scaleHeight(50), BaseGameActivity.scaleHeight(50));
        	        params.leftMargin = ((pO.seatPosition).x + BaseGameActivity.scaleHeight(31)) - BaseGameActivity.scaleHeight(25);
        	        params.topMargin = ((pO.seatPosition).y + BaseGameActivity.scaleHeight(41)) - BaseGameActivity.scaleHeight(25);
    	            GameMessageRouter.getCurrentTable().chatLayer.addView(img, params);
	            	coinList.add(img);
                }else if(cash > 0){
                		od=pO;
                		// The 62-unit highlight is centred on the same point, since 31 is half of
                		// 62.
                		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(BaseGameActivity.scaleHeight(62), BaseGameActivity.scaleHeight(62));
        	        	params.leftMargin = ((pO.seatPosition).x + BaseGameActivity.scaleHeight(31)) - BaseGameActivity.scaleHeight(31);
        	        	params.topMargin = ((pO.seatPosition).y + BaseGameActivity.scaleHeight(41)) - BaseGameActivity.scaleHeight(31);
	    	            // addView throws for a view that already has a parent, so later winners
	    	            // only move the highlight.
	    	            if(im.getParent() == null){
	    	            	GameMessageRouter.getCurrentTable().chatLayer.addView(im, params);
	    	            }else{
	    	            	im.setLayoutParams(params);
	    	            }
	    				// It stays hidden until its fade starts, when ShowThenRemoveListener makes
	    				// it visible.
	    				im.setVisibility(View.INVISIBLE);
                    }  
                }	

            // With no positive entry, no animation is started.
            if(od == null){
        	    return;
            }
            // Targets of seat + 6 and seat + 16 (scaled) match the 31 - 25 and 41 - 25 offsets, so
            // the coins end about centred over the winner's highlight.
            int x1 = (int)(od.seatPosition).x + BaseGameActivity.scaleHeight(6);
            int y1 = (int)(od.seatPosition).y + BaseGameActivity.scaleHeight(16);
            // Two animators per coin, x at index 2i and y at 2i+1, so 3 coins give 6 entries; each
            // runs from the coin's current position to the target.
            ObjectAnimator[] animo1 = new ObjectAnimator[coinList.size() * 2];
            for(int i = 0; i < coinList.size(); i++)
            {
	            ImageView img = (ImageView )coinList.get(i);
	            animo1[i * 2] = ObjectAnimator.ofFloat(img, "x", new float[] {
	                x1
	            });
	            animo1[(i * 2) + 1] = ObjectAnimator.ofFloat(img, "y", new float[] {
	                y1
	            });
	            animo1[i * 2].setDuration(800L);
	            animo1[(i * 2) + 1].setDuration(800L);
            }
            AnimatorSet set = new AnimatorSet();
            set.setInterpolator(new AccelerateDecelerateInterpolator());
            set.playTogether(animo1);
            // Coins start moving after 320 ms and arrive 800 ms later, at 1120 ms.
            set.setStartDelay(320L);
            set.addListener(new RemoveViewsListener(this, coinList));
            set.start();
            // The highlight starts at 1100 ms, about when the coins arrive, and over 900 ms goes
            // from half to full opacity and then to transparent.
            ObjectAnimator pa = ObjectAnimator.ofFloat(im, "alpha", new float[] {
		            0.5F, 1.0F, 0.0F
		    });
		    pa.setDuration(900L);
		    pa.setInterpolator(new AccelerateDecelerateInterpolator());
		    pa.setStartDelay(1100L);
		    pa.addListener(new ShowThenRemoveListener(this, im));
		    pa.start();
            
        }catch(JSONException jsonexception){
            // A failure stops the loop partway; seats already processed keep their shown results.
            jsonexception.printStackTrace();
        }
        catch(Exception e){
        	e.printStackTrace();
        }
    }	
}
