package com.brilalia.game.tala;

final class RefreshPlayerTask implements Runnable {
    	RefreshPlayerTask(PlayerSeat2 playerseat2) {
    		player = playerseat2;
		}

		private PlayerSeat2 player;

        /**
         * Lays the hand out again in whichever sort order currentComparator holds when the task runs.
         */
        public final void run() {
            player.arrangeCards(player.currentComparator);
        }
}
