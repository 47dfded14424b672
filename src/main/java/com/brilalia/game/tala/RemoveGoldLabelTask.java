/*
 * Delayed job that detaches from the chat layer whichever label goldLabel holds when it runs.
 */
package com.brilalia.game.tala;

final class RemoveGoldLabelTask implements Runnable
 {
   
    private PlayerSeat seat;
    
    RemoveGoldLabelTask(PlayerSeat seat2)
    {
        seat = seat2;
    }
    
    public final void run()
    {
        seat.table.chatLayer.removeView(((PlayerSeat)seat).goldLabel);
    }
}
