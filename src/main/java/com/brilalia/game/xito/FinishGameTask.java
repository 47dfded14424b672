/*
 * Runnable that leaves the table when leavingTable is set; otherwise it ends the round in the
 * shared hand state and refreshes the seats.
 */
package com.brilalia.game.xito;

final class FinishGameTask implements Runnable {
    private PlayingTableXito table;

    FinishGameTask(PlayingTableXito t) {
        this.table = t;
    }

    @Override
    public final void run() {
       if (table.leavingTable) {        //this player asked to leave the table
          table.leaveTable();        
        }
        else {    
        	System.out.println("finish cuoi cung");
        	XitoHandState.getInstance().endRound();
        	table.updateSeats();
        }
    }
}
