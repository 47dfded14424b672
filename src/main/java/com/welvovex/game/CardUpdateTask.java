/*
 * Sets a hand's card count from index. Only when the global game id is 8010, it builds two new
 * TableEventHandler instances to animate a chip from that hand and then from the dealer seat.
 */
package com.welvovex.game;

import com.zenvevan.GameManager;

final class CardUpdateTask implements Runnable {
	
    private final OpponentHand owner;
    private final int index;
	private GameActivity activity;

    CardUpdateTask(GameActivity c3xocdiaLangquatActivity, OpponentHand owner, int index)
    {
    	activity = c3xocdiaLangquatActivity;
        this.owner = owner;
        this.index = index;
    }

    @Override
    public final void run()
    {
        owner.setCardCount(index);

        if(GameManager.gameId == 8010){
        	new  TableEventHandler(activity.controller).animateChipFromSeat(owner);
        	new  TableEventHandler(activity.controller).animateChipFromSeat(activity.controller.dealerSeat);
        }
    }

}
