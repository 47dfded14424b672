/*
 * Animates a chip from two seats picked by index on the handler's table, in that order. It then
 * shows a table coin of three times the table bet, e.g. 300 for a bet of 100.
 */
package com.welvovex.game;

final class SwapPairTask implements Runnable {
	
    private final int firstIndex;
    private final int secondIndex;
	private TableEventHandler owner;
	
    SwapPairTask(TableEventHandler owner, int firstIndex, int secondIndex)
    {
    	this.owner = owner;
        this.firstIndex = firstIndex;
        this.secondIndex = secondIndex;
    }

    @Override
    public final void run()
    {
    	owner.animateChipFromSeat((Seat)owner.table.seats.get(this.firstIndex));
    	owner.animateChipFromSeat((Seat)owner.table.seats.get(this.secondIndex));

    	owner.table.activity.showTableCoin(owner.table.bet * 3);
    }

}
