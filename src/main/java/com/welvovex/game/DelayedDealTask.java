/*
 * A delayed step that shows the given results on the table's activity and then starts the table
 * timer for 10 seconds.
 */
package com.welvovex.game;

final class DelayedDealTask implements Runnable
{
	private XocDiaTable table;
	private final int[] results;

	DelayedDealTask(final XocDiaTable table, final int[] results)
	{
		this.table = table;
		this.results = results;
	}

	@Override
	public final void run()
	{
		table.activity.showResults(results);
		table.timer.start(10);
	}

}
