/*
 * Sets the activity's toggle button from a numeric state: checked for 1, 3 or 6, and unchecked for
 * any other value.
 */
package com.welvovex.game;

final class ToggleStateTask implements Runnable {
    private TableEventHandler owner;
	private final int state;

    ToggleStateTask(final TableEventHandler owner, final int state) {
        this.owner = owner;
		this.state = state;
	}

	@Override
	public final void run() {
		if (this.state == 1 || this.state == 3 || this.state == 6) {
            this.owner.table.activity.toggleButton.setChecked(true);
            return;
        }
        this.owner.table.activity.toggleButton.setChecked(false);
	}
}
