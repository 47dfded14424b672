/*
 * Delayed job that runs the seat's clearEffects, removing its gold, rank and star overlays.
 */
package com.brilalia.game.tala;

  final class ClearSeatEffectsTask implements Runnable 
  {
   
    private PlayerSeat seat;
    
    ClearSeatEffectsTask(PlayerSeat seat2)
    {
        seat = seat2;
    }
    
    public final void run()
    {
        seat.clearEffects();
    }
}
