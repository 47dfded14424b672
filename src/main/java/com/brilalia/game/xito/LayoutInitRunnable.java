/*
 * Builds the table's card-choice countdown view at chooseCardLayout's size, pads the line layout
 * by 4% of that width, then starts the countdown with 7.
 */
package com.brilalia.game.xito;

final class LayoutInitRunnable implements Runnable{

	private PlayingTableXito table;
	LayoutInitRunnable(PlayingTableXito table) {
		this.table = table;
	}
	
	@Override
	public void run() {
		table.countdownView=new CountdownView(table, table, table.chooseCardChildLayout, table.chooseCardLayout.getLayoutParams().width, table.chooseCardLayout.getLayoutParams().height);
		
		// A layout width of 500 gives a pad of 20 on every side.
		int pad = (int)(table.chooseCardLayout.getLayoutParams().width*0.04f);
		
		table.chooseCardLineLayout.setPadding(pad, pad, pad, pad);
		
		table.countdownView.start(7);
	}
	
	
}
