/*
 * Flips the current player's next unrevealed card, in the first row of card views, to its face
 * image.
 */
package com.brilalia.game.bacay;

final class RematchPoster implements Runnable {
	private TableRematchClick owner;

	RematchPoster(TableRematchClick owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		try {
			int resourceId = BacayTableManager.getInstance().getCurrentPlayer().cards[PlayingTableBacay.revealCount]
					.getImageId();
			Flip3DAnimation.flipImage(owner.table.cardViews[0][PlayingTableBacay.revealCount], resourceId);
			// revealCount is static and advances once per flip; after the third flip (0, 1, 2,
			// then 3) the take button goes through disableButton.
			if (++PlayingTableBacay.revealCount > 2)
				PlayingTableBacay.disableButton(owner.table, owner.table.takeButton, false);
		} catch (ArrayIndexOutOfBoundsException e) {
		} catch (Exception e) {
		}
	}

}
