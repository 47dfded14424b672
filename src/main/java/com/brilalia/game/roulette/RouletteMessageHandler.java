/*
 * Message handler whose custom hook returns false for every message, so the roulette screen adds
 * no message handling of its own; only the activity reaches the base class.
 */
package com.brilalia.game.roulette;

import android.os.Message;

import com.welvovex.ui.langquat.BaseGameActivity;
import com.welvovex.ui.langquat.MessageHandlerBase;

/**
 * Khong xu ly ban tin rieng nao.
 */
final class RouletteMessageHandler extends MessageHandlerBase {

	RouletteMessageHandler(final GameRoulette gameRoulette,
			final BaseGameActivity currentActivity) {
		super(currentActivity);
	}

	@Override
	public final boolean handleCustomMessage(final Message msg) {

		return false;
	}

}
