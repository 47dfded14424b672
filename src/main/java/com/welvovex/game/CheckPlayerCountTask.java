/*
 * Shows the activity's countdown only when the table holds more than one seat entry.
 */
package com.welvovex.game;

final class CheckPlayerCountTask implements Runnable {

	CheckPlayerCountTask(TableEventHandler owner)
    {
    	this.owner = owner;
    }
    private TableEventHandler owner;
    @Override
    public final void run()
    {
    	if(owner.table.seats.size() > 1)
    		owner.table.activity.showCountdown();     
    }

}
