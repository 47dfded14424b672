/*
 * Hides the seat's bubble view as INVISIBLE (4), which keeps its layout space.
 */
package com.welvovex.game;

final class HideBoardRunnable implements Runnable {
    private Seat table;
    
    HideBoardRunnable(final Seat table) {
        super();
        this.table = table;
    }
    
    @Override
    public final void run() {
        this.table.bubbleView.setVisibility(4);
    }
}
