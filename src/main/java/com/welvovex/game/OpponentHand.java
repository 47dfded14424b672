/*
 * Draws another player's cards around their seat. A lazily created stack view shows a card back
 * with the remaining count. Played, revealed or dealt cards become new image views in the
 * activity's card layer and are animated from getCardPosition into an overlapping fan. fanLeft
 * places that fan toward the table's middle, while dealCards sends cards toward the screen centre
 * instead. setCardCount must run before showResult, showCoinChange, showResultDetail or
 * showBetUpdate, since those use cardsView without creating it. showBetUpdate fills handCards
 * through setCards and gives each card a CardView that layoutCards later moves, and flyCoin
 * animates a coin between two seats.
 */
package com.welvovex.game;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.Point;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welvovex.game.poker.PlayState;
import com.welvovex.ui.langquat.BaseGameActivity;
import com.zenvevan.Card;
import com.zenvevan.GameManager;
import com.zenvevan.LQ;

import danhbaitienlen.choibai3c.bigkool2015.R;

import java.util.List;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;

public final class OpponentHand extends Seat
{
    /**
     * Cards the opponent still holds, as last passed to setCardCount; showRaise subtracts the
     * cards played from it.
     */
    private int cardCount;
    /**
     * Card-back stack with the count text; it stays null until createCardView runs.
     */
    RelativeLayout cardsView;

    public OpponentHand(String s, int a, int x, int y, boolean ishost, int agRemain, String s1, String s2, int seatID)
    {
        super(s, a, x, y, ishost, agRemain, s1, s2, seatID);
    }

    /**
     * Animates the given cards from point into a row near the screen centre. Each view is placed
     * at point by its margins and moved by translation, so every target is an offset from point.
     */
    private void dealCards(List cards, Point point)
    {
        int cardNum = cards.size();
        // f is the step between cards as a fraction of a card width: a third on small screens, two
        // thirds otherwise.
        float f = BaseGameActivity.isSmallScreen ? (float)1D/(float)3D : (float)2D/(float)3D;
        int scWidth = activity.screenWidth;
        int scHeight = activity.screenHeight;
        int cWidth = activity.seatCardWidth();
        int cHeight = activity.seatCardHeight();
        int cardOffsetY = cHeight * 2 / 3;
        int cardOffsetX = cWidth;
        // Centres the row horizontally, then shifts it left by half a card height. For example, 3
        // cards with f 2/3, width 60 and height 90 on a 1280 px screen give 640 - (2.333 * 60 / 2
        // = 70) - 45 = 525.
        int startX = (int)((float)(scWidth / 2) - ((float)cardNum * f - f + 1.0F) * (float)cardOffsetX / 2.0F - (float)(cHeight/2));
        // Example: a 720 px tall screen with card height 90 and offset 60 gives 360 - 45 - 30 =
        // 285.
        int startY = (int)(0.5F * (float)scHeight) - cHeight / 2 - cardOffsetY / 2;
        Random rand = new Random();
        // Random jitter of up to one card height across and two thirds of one down. nextInt throws
        // if its bound is not positive, so the card height must be at least 2 px.
        int offsetX = rand.nextInt(cHeight);
        int offsetY = rand.nextInt(cardOffsetY);
        Point cardPoint = new Point(startX + offsetX - point.x, offsetY + startY - point.y);
        // Two animators per card: translationX at 2i and translationY at 2i+1.
        ObjectAnimator animators[] = new ObjectAnimator[cardNum * 2];
        for(int i = 0; i < cardNum; i++)
        {
            ImageView iView = new ImageView(activity);
            iView.setImageResource(((Card)cards.get(i)).getDrawableId());
            activity.cardsLayer.addView(iView, cardOffsetX, cHeight);
            ((android.widget.RelativeLayout.LayoutParams)iView.getLayoutParams()).leftMargin = point.x;
            ((android.widget.RelativeLayout.LayoutParams)iView.getLayoutParams()).topMargin = point.y;
            animators[i * 2] = ObjectAnimator.ofFloat(iView, "translationX", new float[] {
                ((float)cardPoint.x + (float)(i * cardOffsetX) * f)
            });
            animators[i * 2 + 1] = ObjectAnimator.ofFloat(iView, "translationY", new float[] {
                cardPoint.y
            });
        }

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(animators);
        animatorSet.setDuration(300L).setInterpolator(new DecelerateInterpolator());
        animatorSet.start();
    }

    /**
     * Builds the card-back stack at card size and adds it to the chats layer, hidden until
     * setCardCount shows it.
     */
    public final void createCardView(){
    	// "layout_inflater" is the value of Context.LAYOUT_INFLATER_SERVICE.
    	LayoutInflater inflater = (LayoutInflater)activity.getSystemService("layout_inflater");
    	cardsView = new RelativeLayout(activity);
    	cardsView = (RelativeLayout)inflater.inflate(R.layout.tienlen_otherplayer_cards, null);
    	((TextView)cardsView.findViewById(R.id.ncards)).setTextSize(BaseGameActivity.textScale);
    	RelativeLayout.LayoutParams layoutparams = new android.widget.RelativeLayout.LayoutParams(activity.seatCardWidth(), activity.seatCardHeight());
        cardsView.setLayoutParams(layoutparams);
        // 4 is View.INVISIBLE.
        cardsView.setVisibility(4);
        activity.chatsLayer.addView(cardsView);
    }
    
    
    /**
     * Stores num and refreshes the stack. The count text is hidden for games 8010, 8003 and 8005,
     * and the stack shows only while num is positive.
     */
    public final void setCardCount(int num)
    {
        // Creating the view here is what lets the show methods assume cardsView exists.
        if(cardsView == null){
        	createCardView();
        }
        
        cardCount = num;
        TextView viewNcards = (TextView)cardsView.findViewById(R.id.ncards);
        ImageView cardbackView;
        cardbackView = (ImageView)cardsView.findViewById(R.id.imgcard);
	    cardbackView.setImageResource(LQ.getCardDrawableId());
	    viewNcards.setTextSize(BaseGameActivity.textScale - 1.0F);
	    if(GameManager.gameId == 8010 || GameManager.gameId == 8003 || GameManager.gameId == 8005)
        {
	        viewNcards.setVisibility(4); 
        }
        else
        {
        	viewNcards.setText((new StringBuilder()).append("").append(cardCount).toString());
        }
        
     
        // A count of zero or less removes the stack from layout (GONE) rather than just hiding it.
        if(cardCount > 0)
            cardsView.setVisibility(View.VISIBLE);
        else
            cardsView.setVisibility(View.GONE);
        // game 8003 never shows the opponent's card stack
        if(GameManager.gameId == 8003)
        {
        	cardsView.setVisibility(View.GONE);
            viewNcards.setVisibility(4);
        }	
    }

    /**
     * After the base handling, hides the stack and animates the revealed cards from the stack
     * position into a fan. Cards are decoded with Card.fromIndexThreeBased and step a third of a
     * card width apart.
     */
    @Override
    public final void showResult(int player, int card, int ofX, int ofY, JSONArray jsonarray)
        throws JSONException
    {
    	
    	super.showResult(player, card, ofX, ofY, jsonarray);
        cardsView.setVisibility(4);
        Point cardPoint = new Point(getCardPosition()[0], getCardPosition()[1]);
        int cardNum = jsonarray.length();
   
        if(cardNum > 0)
        {
            float f = 1.0F / 3F;
            int cWidth = activity.seatCardWidth();
            int cHeight = activity.seatCardHeight();
            // Fan width is one full card plus a third for each further card; 4 cards of width 60
            // give 60 * 2 = 120.
            float nWidthf = (float)cWidth * ((float)cardNum * f - f + 1.0F);
            int seatY = position.y;
            int startX = fanLeft(nWidthf);
            // Vertically centres a card in the scaled seat slot; a slot of 120 and a card of 90
            // give position.y + 15.
            int startY = seatY + (BaseGameActivity.scaleHeight(activity.slotHeight) - activity.seatCardHeight()) / 2;
            // Converted to an offset from the stack position, because each card view is placed
            // there by margins and moved by translation.
            Point cardP = new Point(startX - cardPoint.x, startY - cardPoint.y);
            ObjectAnimator animators[] = new ObjectAnimator[cardNum * 2];
            for(int i = 0; i < cardNum; i++)
            {
                ImageView iView = new ImageView(activity);
                Card card1 = Card.fromIndexThreeBased(jsonarray.getInt(i));
                iView.setImageResource(card1.getDrawableId());
                activity.cardsLayer.addView(iView, cWidth, cHeight);
                ((android.widget.RelativeLayout.LayoutParams)iView.getLayoutParams()).leftMargin = cardPoint.x;
                ((android.widget.RelativeLayout.LayoutParams)iView.getLayoutParams()).topMargin = cardPoint.y;
                
                animators[i * 2] = ObjectAnimator.ofFloat(iView, "translationX", new float[] {
                    (float)cardP.x + (float)(i * cWidth) * f
                });
                animators[i * 2 + 1] = ObjectAnimator.ofFloat(iView, "translationY", new float[] {
                    cardP.y
                });
            }

            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.playTogether(animators);
            animatorSet.setDuration(300L).setInterpolator(new DecelerateInterpolator());
            animatorSet.start();
        }
    }

    /**
     * Outside the betting state, replaces the stack with a face-up fan decoded by
     * Card.fromIndexTwoHigh; during betting it only hides the stack.
     */
    @Override
    public final void showCoinChange(int i, int j, JSONArray jsonarray)
        throws JSONException
    {
    	super.showCoinChange(i,j,jsonarray);
    	//if no state is betting then show card
        if(playState != PlayState.STATE_BETTING)
        {
            cardsView.setVisibility(4);
            Point point = new Point(getCardPosition()[0], getCardPosition()[1]);
            
            
            int totalCards = jsonarray.length();
            if(totalCards > 0)
            {
                // Cards overlap at 3/8 of a width; f2 is the total fan width.
                float f1 = 3.0F / 8F;
                int nWidth = activity.seatCardWidth();
                int nHeight = activity.seatCardHeight();
                float f2 = (float)nWidth * ((float)totalCards * f1 - f1 + 1.0F);
                int fCardView = fanLeft(f2);
                int y = position.y + (BaseGameActivity.scaleHeight(activity.slotHeight) - activity.seatCardHeight()) / 2;
                
                Point point2 = new Point(fCardView - point.x, y - point.y);
                ObjectAnimator animators[] = new ObjectAnimator[totalCards * 2];
                
                ImageView iView;
                Card card;
                for(int s = 0; s < totalCards; s++)
                {
                    iView = new ImageView(activity);
                    // In game 8010 an index of 0 is drawn as a card back instead of being decoded.
                    if(GameManager.gameId == 8010 && jsonarray.getInt(s) == 0)
                        iView.setImageResource(LQ.getCardDrawableId());
                    else
                    {
                    	card = Card.fromIndexTwoHigh(jsonarray.getInt(s));
                    	
                    	iView.setImageResource(card.getDrawableId());
                    }
                    activity.cardsLayer.addView(iView, nWidth, nHeight);
                    // Raises each new card above the ones added before it in the layer.
                    iView.bringToFront();
                    ((android.widget.RelativeLayout.LayoutParams)iView.getLayoutParams()).leftMargin = point.x;
                    ((android.widget.RelativeLayout.LayoutParams)iView.getLayoutParams()).topMargin = point.y;
                   
                    animators[s * 2] = ObjectAnimator.ofFloat(iView, "translationX", new float[] {
                        (float)point2.x + (float)(s * nWidth) * f1
                    });
                    animators[s * 2 + 1] = ObjectAnimator.ofFloat(iView, "translationY", new float[] {
                        point2.y
                    });
                }
                
                AnimatorSet animatorSet = new AnimatorSet();
                animatorSet.playTogether(animators);
                animatorSet.setDuration(300L).setInterpolator(new DecelerateInterpolator());
                animatorSet.start();
            }
        } else
        {
            cardsView.setVisibility(4);
        }
    }

    
    /**
     * Same fan as showCoinChange, but cards step five eighths of a card width, so they overlap
     * less. For example, 3 cards of width 80 make a fan 80 * (15/8 - 5/8 + 1) = 180 wide.
     */
    @Override
    public final void showResultDetail(int i, int j, JSONArray jsonarray, int k, JSONArray jsonarray1)
        throws JSONException
    {
    	// only game 8008 runs the base handling
    	if(GameManager.gameId == 8008)
    		super.showResultDetail(i, j, jsonarray, k, jsonarray1);
        if(playState != PlayState.STATE_BETTING)
        {
            cardsView.setVisibility(4);
            Point point = new Point(getCardPosition()[0], getCardPosition()[1]);
            int totalCards = jsonarray.length();
            if(totalCards > 0)
            {
                float f1 = 5F / 8F;
                int nWidth = activity.seatCardWidth();
                int nHeight = activity.seatCardHeight();
                float f2 = (float)nWidth * ((float)totalCards * f1 - f1 + 1.0F);
                int fCardView = fanLeft(f2);
                int y = position.y + (BaseGameActivity.scaleHeight(activity.slotHeight) - activity.seatCardHeight()) / 2;
                Point point2 = new Point(fCardView - point.x, y - point.y);
                ObjectAnimator animators[] = new ObjectAnimator[totalCards * 2];
                for(int s = 0; s < totalCards; s++)
                {
                    ImageView iView = new ImageView(activity);
                    if(GameManager.gameId == 8010 && jsonarray.getInt(s) == 0)
                        iView.setImageResource(LQ.getCardDrawableId());
                    else
                        iView.setImageResource(Card.fromIndexTwoHigh(jsonarray.getInt(s)).getDrawableId());
                    activity.cardsLayer.addView(iView, nWidth, nHeight);
                    ((android.widget.RelativeLayout.LayoutParams)iView.getLayoutParams()).leftMargin = point.x;
                    ((android.widget.RelativeLayout.LayoutParams)iView.getLayoutParams()).topMargin = point.y;
                    animators[s * 2] = ObjectAnimator.ofFloat(iView, "translationX", new float[] {
                        (float)point2.x + (float)(s * nWidth) * f1
                    });
                    animators[s * 2 + 1] = ObjectAnimator.ofFloat(iView, "translationY", new float[] {
                        point2.y
                    });
                }

                AnimatorSet animatorSet = new AnimatorSet();
                animatorSet.playTogether(animators);
                animatorSet.setDuration(300L).setInterpolator(new DecelerateInterpolator());
                animatorSet.start();
            }
        } else
        {
            cardsView.setVisibility(4);
        }
    }

    /**
     * When flag is set and the seat is visible, rebuilds handCards from the array and gives each
     * card a CardView kept in card.game, so layoutCards can move the same views later. With flag
     * clear, only the base handling runs.
     */
    @Override
    public final void showBetUpdate(int i, int j, JSONArray jsonarray, boolean flag)
        throws JSONException
    {
    	super.showBetUpdate(i, j, jsonarray, flag);
        if(flag)
        {
            if(!visible)
            {
                return;
            }
            setCards(jsonarray);
            cardsView.setVisibility(4);
            Point point = new Point(getCardPosition()[0], getCardPosition()[1]);
            int totalCards = jsonarray.length();
            if(totalCards > 0)
            {
                float f1 = 3.0F / 8F;
                int nWidth = activity.seatCardWidth();
                int nHeight = activity.seatCardHeight();
                float f2 = (float)nWidth * ((float)totalCards * f1 - f1 + 1.0F);
                int fCardView = fanLeft(f2);
                int y = position.y + (BaseGameActivity.scaleHeight(activity.slotHeight) - activity.seatCardHeight()) / 2;
                Point point2 = new Point(fCardView - point.x, y - point.y);
                ObjectAnimator animators[] = new ObjectAnimator[totalCards * 2];
                for(int s = 0; s < totalCards; s++)
                {
                    // handCards index s matches array index s because setCards has just refilled
                    // it in the same order.
                    Card card = (Card)handCards.get(s);
                    card.game = new CardView(activity, card);
                    card.game.setVisibility(View.VISIBLE);
                    if(GameManager.gameId == 8010 && jsonarray.getInt(s) == 0)
                        card.game.setImageResource(LQ.getCardDrawableId());
                    else
                        card.game.setImageResource(Card.fromIndexPlain(jsonarray.getInt(s)).getDrawableId());
                    activity.cardsLayer.addView(card.game, nWidth, nHeight);
                    ((android.widget.RelativeLayout.LayoutParams)card.game.getLayoutParams()).leftMargin = point.x;
                    ((android.widget.RelativeLayout.LayoutParams)card.game.getLayoutParams()).topMargin = point.y;
                    animators[s * 2] = ObjectAnimator.ofFloat(card.game, "translationX", new float[] {
                        (float)point2.x + (float)(s * nWidth) * f1
                    });
                    animators[s * 2 + 1] = ObjectAnimator.ofFloat(card.game, "translationY", new float[] {
                        point2.y
                    });
                }

                AnimatorSet animatorSet = new AnimatorSet();
                animatorSet.playTogether(animators);
                // A 10 ms duration, so the cards land in their fan almost at once.
                animatorSet.setDuration(10L).setInterpolator(new DecelerateInterpolator());
                animatorSet.start();
            }
        }
    }

    /**
     * Animates a coin image between the centres of two seat slots over 1.5 s after a 320 ms delay.
     * A CardMoveListener holding the coin view, seat, l and m is attached to the animation set.
     */
    public final void flyCoin(Seat seat, Seat seat1, int agWin, int l, int m)
    {
        Point point = null;
        Point fromPoint;
        // A negative agWin sends the coin from seat to seat1; zero or positive sends it from seat1
        // to seat.
        if(agWin < 0)
        {
            fromPoint = seat.position;
            point = seat1.position;         
        } else
        
        if(agWin >= 0)
        {
        	fromPoint = seat1.position;
            point = seat.position;

        } else
        {
        	fromPoint = null;
        }
        
        ImageView iView = new ImageView(activity);
        iView.setImageResource(R.drawable.coin_normal);
        
        iView.setScaleType(android.widget.ImageView.ScaleType.FIT_CENTER);
        // With agWin 0 the coin still animates and the listener is still attached, but the coin is
        // invisible.
        if(agWin == 0)
        {
            iView.setVisibility(android.view.View.INVISIBLE);
        }
        android.widget.RelativeLayout.LayoutParams layoutparams = new android.widget.RelativeLayout.LayoutParams(
                BaseGameActivity.scaleHeight(50), BaseGameActivity.scaleHeight(50));
        // Centres the 50-unit coin in the source slot by taking half the slot width less half the
        // coin; a scaled slot of 100 puts it at x + 50 - 25.
        layoutparams.leftMargin = (fromPoint.x + BaseGameActivity.scaleHeight(activity.slotWidth / 2)) -
                BaseGameActivity.scaleHeight(25);
        layoutparams.topMargin = (fromPoint.y + BaseGameActivity.scaleHeight(activity.slotHeight / 2)) -
                BaseGameActivity.scaleHeight(25);
        activity.chatsLayer.addView(iView, layoutparams);
        
        // The animators target the absolute x and y properties, so the destination is a screen
        // position rather than an offset from the margins.
        int destX = point.x + BaseGameActivity.scaleHeight(activity.slotWidth / 2 - 25);
        int destY = point.y + BaseGameActivity.scaleHeight(activity.slotHeight / 2 - 25);
        ObjectAnimator animators[] = {
            ObjectAnimator.ofFloat(iView, "x", new float[] {
                destX
            }), ObjectAnimator.ofFloat(iView, "y", new float[] {
                destY
            })
        };
        animators[0].setDuration(1500L);
        animators[1].setDuration(1500L);
        
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
        animatorSet.playTogether(animators);
        animatorSet.setStartDelay(320L);
        animatorSet.addListener(new CardMoveListener(this, iView, seat, l, m));
        animatorSet.start();
    }

    /**
     * Lowers the stack count by the number of cards played, then flies those cards toward the
     * table centre; for example, 13 held and 3 played leaves 10.
     */
    @Override
    public final void showRaise(List list, int playerID, String s)
    {    	
        super.showRaise(list, playerID, s);
        // setCardCount also creates the stack on first use.
        setCardCount(cardCount - list.size());
        dealCards(list, new Point(getCardPosition()[0], getCardPosition()[1]));
    }

    /**
     * Replaces handCards with cards decoded by Card.fromIndexPlain, in array order; an empty array
     * leaves the hand empty.
     */
    public final void setCards(JSONArray jsonarray)
        throws JSONException
    {
        handCards.clear();
        for(int i = 0; i < jsonarray.length(); i++)
            handCards.add(Card.fromIndexPlain(jsonarray.getInt(i)));

    }

    /**
     * Returns the x, y of this seat's card stack. In the right fifth of the screen, or the right
     * third in game 8012, it sits left of the seat with a gap of 5% of a card width; otherwise it
     * sits just right of the slot with the same gap.
     */
    public final int[] getCardPosition()
    {
        int position3[] = new int[2];
        if(position.x >= 2 * activity.screenWidth / 3 && GameManager.gameId == 8012)
        {
            // Example: a seat at x 1000 with card width 60 gives 1000 - 63 = 937.
            position3[0] = (int)((float)position.x - (float)activity.seatCardWidth() * 1.05F);
        }
        else if(position.x >= 4 * activity.screenWidth / 5)
        {
            position3[0] = (int)((float)position.x - (float)activity.seatCardWidth() * 1.05F);
        }
        else
        	position3[0] = (int)((float)position.x + (float)BaseGameActivity.scaleHeight(activity.slotWidth) + 0.05F * (float)activity.seatCardWidth());
       

        // Same vertical centring in the slot that the fans use.
        position3[1] = position.y + (BaseGameActivity.scaleHeight(activity.slotHeight) - activity.seatCardHeight()) / 2;
        
        return position3;
    }

    /**
     * Where a fan of this width starts: it ends at a right-hand seat's left edge and starts at a
     * left-hand seat's right edge, toward the table's middle.
     */
    private int fanLeft(float fanWidth)
    {
        // Example on a 1280 px screen with a 100 px slot: a seat at x 1000 is right of centre, so
        // a 120 px fan starts at 880, while a seat at x 20 starts its fan at 120.
        int seatWidth = BaseGameActivity.scaleHeight(activity.slotWidth);
        if(position.x + seatWidth / 2 > activity.screenWidth / 2)
            return (int)((float)position.x - fanWidth);
        // Clamped at 0 so a left-side fan does not start past the screen's left edge.
        return Math.max(position.x + seatWidth, 0);
    }

    /**
     * Re-animates the CardViews that showBetUpdate stored in handCards into the 3/8-step fan; each
     * card.game must already be set.
     */
    public final void layoutCards()
    {
        Point point = new Point(getCardPosition()[0], getCardPosition()[1]);
        int totalCards = handCards.size();
        if(totalCards > 0)
        {
            float f1 = 3.0F / 8F;
            
            int width = activity.seatCardWidth();
            int cHeight = activity.seatCardHeight();
            float f2 = (float)width * ((float)totalCards * f1 - f1 + 1.0F);
            int fCardView = fanLeft(f2);
            int y = position.y + (BaseGameActivity.scaleHeight(activity.slotHeight) - activity.seatCardHeight()) / 2;
            Point point2 = new Point(fCardView - point.x, y - point.y);
            ObjectAnimator animators[] = new ObjectAnimator[totalCards * 2];
            for(int s = 0; s < totalCards; s++)
            {
                Card card = (Card)handCards.get(s);
                // point plus point2 cancels back to the fanLeft x and the centred y, because x and
                // y here are absolute positions, not translations.
                animators[s * 2] = ObjectAnimator.ofFloat(card.game, "x", new float[] {
                    (float)point.x + (float)point2.x + (float)(s * width) * f1
                });
                animators[s * 2 + 1] = ObjectAnimator.ofFloat(card.game, "y", new float[] {
                    (float)point.y + (float)point2.y
                });
            }

            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.playTogether(animators);
            animatorSet.setDuration(300L).setInterpolator(new DecelerateInterpolator());
            animatorSet.start();
        }
    }
}
