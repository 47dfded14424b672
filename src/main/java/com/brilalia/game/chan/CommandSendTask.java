/*
 * Runnable that passes a fixed command string to the current table's handleCommand when run.
 */
package com.brilalia.game.chan;

final class CommandSendTask implements Runnable {
    private final String command;

    CommandSendTask(String str) {
        command = str;
    }

    @Override
    public final void run() {
        ChanDispatcher.currentTable().handleCommand(command);
    }
}
