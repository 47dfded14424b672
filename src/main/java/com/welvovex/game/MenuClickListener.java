/*
 * Clears the owner's current selection on any click of the view this listener is attached to.
 */
package com.welvovex.game;

import android.view.View;

final class MenuClickListener implements View.OnClickListener {
    private XocDiaTable owner;

    MenuClickListener(XocDiaTable owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        this.owner.clearSelection();
    }
}
