/*
 * Passes the stored command string straight to the current table's processCommand.
 */
package com.brilalia.game.tala;

final class ProcessCommandTask implements Runnable
{

	private final String command;
	
    ProcessCommandTask(String cmd) {
		command = cmd;
	}


	public final void run()
    {
		GameMessageRouter.getCurrentTable().processCommand(command);
    }
}
