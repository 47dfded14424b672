package com.brilalia.game.chan;

import android.content.DialogInterface;
import android.view.View;

import com.brilalia.ui.dialogs.MessageDialog;

/**
 * Hiển thị dialog chờ ù và khởi tạo timer để đóng dialog
 * 
 */
final class WaitDialogTask implements Runnable {
	/** instance của {@link OwnSeatController} */
	OwnSeatController table;
	private final int value;
	/**
	 * index lá bài đang chờ ù
	 */
	private final int cardIndex;
	private final int mode;

	WaitDialogTask(OwnSeatController table, int index, int value, int mode) {
		this.table = table;
		this.cardIndex = index;
		this.value = value;
		this.mode = mode;
	}

	@Override
	public final void run() {
		// Dialog width and height are passed as fractions of the screen, 0.9 by 0.4.
		MessageDialog dlg = table.table3.showMessageDialog(
				"Bạn đang chờ ù con bài " + Card.cardName(cardIndex), 0.9f,
				0.4f);
		// Counts down 4000 ms, ticking every 500 ms; the tick shows whole seconds, so 3500 ms
		// displays 3.
		DialogCountdownBase timer = new DialogCountdownBase(table, 4000, 500,
				dlg) {

			@Override
			public final void onFinish() {
				if (dialog.isShowing()) {
					dialog.dismiss();
				}
			}

			@Override
			public final void onTick(long ms) {
				dialog.setCountdown((int) (ms / 1000));
			}
		};
		timer.start();
		// đóng dialog thì báo lại cho người chơi
		dlg.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public final void onDismiss(DialogInterface dialog) {
				OwnSeatController.showDeclarePanel(table, value, cardIndex, mode);
			}
		});
		// ẩn nút
		table.hideButton.setVisibility(View.GONE);

		table.playButton.setVisibility(View.GONE);

		table.foldButton.setVisibility(View.GONE);

		table.chaseButton.setVisibility(View.GONE);

		table.drawButton.setVisibility(View.GONE);
	}
}
