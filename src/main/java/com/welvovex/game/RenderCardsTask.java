/*
 * Clears the card container and rebuilds it from two encoded strings: groups of card numbers
 * separated by ";#", and one weight per group separated by "#".
 */
package com.welvovex.game;

import java.util.ArrayList;
import java.util.List;

final class RenderCardsTask implements Runnable {
	private final String groups;
    private TableEventHandler owner;
	private final String weights;

    RenderCardsTask(final TableEventHandler owner, final String groups, final String weights) {
        this.owner = owner;
		this.groups = groups;
		this.weights = weights;
	}

	@Override
	public final void run() {
        this.owner.table.activity.cardContainer.removeAllViews();
		final String[] screenWeights = this.weights.split("#");
		final String[] screenGroups = this.groups.split(";#");

		for (int i = 0; i < screenGroups.length; ++i) {
			// The weights string needs at least as many entries as there are groups, or this index
			// throws.
			final int screenWeight = Integer.parseInt(screenWeights[i]);
			final String info = screenGroups[i];
			final List<Integer> listcard = new ArrayList<Integer>();
			
			// Example: groups "1;2;#5" with weights "10#20" renders [1, 2] with weight 10 at
			// position 0, then [5] with weight 20 at position 1. An empty group string fails in
			// parseInt.
			if(info.contains(";")) {
				final String[] spl = info.split(";");
				for(final String sp : spl){
					listcard.add(Integer.parseInt(sp));
				}
			} else {
				listcard.add(Integer.parseInt(info));
			}
			System.out.println("listcard ===> " + listcard.toString());
            this.owner.table.activity.renderCards(listcard, i, screenGroups.length, screenWeight);
		}
	}
}
