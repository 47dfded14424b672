/*
 * Runnable that sets a fixed card count on an OpponentHand when it runs, so the update can be
 * posted for later execution.
 */
package com.welvovex.game;

final class DelayedCall implements Runnable
{
    private final OpponentHand hand;
    private final int count;
    
    DelayedCall(final GameActivity gameActivity, final OpponentHand hand, final int count) {
        this.hand = hand;
        this.count = count;
    }
    
    @Override
    public final void run() {
        this.hand.setCardCount(this.count);
    }
}
