package com.brilalia.game.tala;

final class UpdateStatusTask implements Runnable
{

	private final String message;
	UpdateStatusTask(String string) { this.message=string; }
	
    /**
     * Another player left (ltable): frees that seat. Does nothing when no table is current.
     */
    public final void run()
    {
    	if(GameMessageRouter.getCurrentTable()!=null){
            GameMessageRouter.getCurrentTable().removePlayer(message);
            GameMessageRouter.getCurrentTable().updateReadyState();
    	}
    }
}
