package com.brilalia.game.tala;

final class UpdateStatusTask implements Runnable
{

	private final String message;
	UpdateStatusTask(String string) { this.message=string; }
	
    /**
     * Does nothing when no table is current.
     */
    public final void run()
    {
    	if(GameMessageRouter.getCurrentTable()!=null){
            GameMessageRouter.getCurrentTable().setStatusMessage(message);
            GameMessageRouter.getCurrentTable().updateReadyState();
    	}
    }
}
