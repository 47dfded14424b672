/*
 * Posted by GameManager.waitForGameThread to make the current activity open its game table.
 */
package com.zenvevan;

final class ActivityRefresher implements Runnable
{
	public final void run()
	{
		GameManager.getCurrentActivity().openGameTable();
	}
}
