/*
 * Base for click listeners acting on a dialog of the playing table, holding that dialog.
 */
package com.brilalia.game.bacay;

import android.app.Dialog;

import com.brilalia.util.BaseClickListener;

abstract class TableDialogClickListener extends BaseClickListener {
	Dialog dialog;

	TableDialogClickListener(final PlayingTableBacay playingTableBacay, final Dialog dialog) {
		this.dialog = dialog;
	}
}
