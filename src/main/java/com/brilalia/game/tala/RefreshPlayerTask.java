package com.brilalia.game.tala;

final class RefreshPlayerTask implements Runnable {
    	RefreshPlayerTask(PlayerSeat2 playerseat2) {
    		player = playerseat2;
		}

		private PlayerSeat2 player;

        /**
         * Redraws the seat with whatever pendingState holds when the task runs.
         */
        public final void run() {
            player.refresh(player.pendingState);
        }
}
