/*
 * Plays a coin flight from one seat to another, then refreshes the bet display of both seats. The
 * first seat is cast to OpponentHand, so it must be one. The second seat shows its coins raised by
 * offset. Any exception from either display update is printed and swallowed.
 */
package com.welvovex.game;

import org.json.JSONArray;

final class ApplyMoveTask implements Runnable {

    private final Seat table;
    private final Seat otherTable;
    private final int seat;
    private final int count;
    private final JSONArray cards;
	private TableEventHandler owner;
    private final int offset;

    ApplyMoveTask(TableEventHandler owner, Seat table, Seat otherTable, int seat, int count,
            JSONArray cards,int offset)
    {
    	this.owner = owner;
        this.table = table;
        this.otherTable = otherTable;
        this.seat = seat;
        this.count = count;
        this.cards = cards;
        this.offset = offset;
    }

    @Override
    public final void run()
    {
        ((OpponentHand) this.table).flyCoin(table, otherTable, owner.findPlayerAmount(table), seat, this.count);
        ((OpponentHand) this.table).layoutCards();
        try {
			// The coin flight and card layout above run outside the try, so an exception there is
			// not caught.
			this.table.showBetUpdate(this.table.coins,
					owner.findPlayerAmount(this.table), this.cards, false);
			
			this.otherTable.showBetUpdate(this.otherTable.coins + this.offset,
					this.offset, this.cards, false);
		} catch (Exception e) {
			e.printStackTrace();
		}
    }

}
