/*
 * Creates one shared SoundPool on first use. A resource is loaded the first time it is requested
 * and played directly on later requests. The first request is heard only through
 * SoundLoadListener, once loading finishes. Loaded sample ids are cached per resource id in a
 * static map, and nothing here releases the pool or clears the map. The on/off switch is a static
 * flag on BaseGameActivity.
 */
package com.brilalia.util;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.util.SparseIntArray;
import android.widget.Toast;

import com.welvovex.ui.langquat.BaseGameActivity;

import danhbaitienlen.choibai3c.bigkool2015.R;

/**
 * Plays the game sounds. A sound is either an R.raw id or one of the small table-sound codes
 * below (0..11); nothing plays while the sound setting is off.
 */
public final class SoundPlayer {
	/**
	 * Table-sound codes: 0 play cards, 1 pair, 2 beaten, 3 arrange, 4 win, 5 lose, 6 lay down
	 * melds, 7 send card, 8 take card, 9 "u", 10 single two, 11 single card.
	 */
	private static final int[] TABLE_SOUNDS = { R.raw.danhbai, R.raw.dodi, R.raw.chetmayne,
			R.raw.xepbai, R.raw.applause, R.raw.thuadicung, R.raw.haphom, R.raw.guibai,
			R.raw.anbairac, R.raw.u, R.raw.haine, R.raw.pop };
	private static SoundPool soundPool;
	private static final SparseIntArray loadedSounds = new SparseIntArray();

	public static void setSoundEnabled(boolean enabled) {
		BaseGameActivity.soundOn = enabled;
	}

	public static void play(Context context, int sound) {
		if (!BaseGameActivity.soundOn) {
			return;
		}
		// Values 0 to 11 index TABLE_SOUNDS, and anything else is taken as a resource id. For
		// example, 3 plays R.raw.xepbai.
		int resId = sound >= 0 && sound < TABLE_SOUNDS.length ? TABLE_SOUNDS[sound] : sound;
		if (soundPool == null) {
			// At most four streams play at the same time.
			soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 0);
			soundPool.setOnLoadCompleteListener(new SoundLoadListener());
		}
		// SparseIntArray returns 0 for a missing key, and 0 here marks a resource not loaded yet.
		int soundId = loadedSounds.get(resId);
		// A sound is loaded on its first use and played once the load completes.
		if (soundId == 0) {
			loadedSounds.put(resId, soundPool.load(context.getApplicationContext(), resId, 1));
		} else {
			soundPool.play(soundId, 1.0f, 1.0f, 1, 0, 1.0f);
		}
	}

	public static void playSound(Context context, int sound) {
		play(context, sound);
	}

	public static void playWin(Context context, int variant) {
		play(context, 4);
	}

	public static void playLose(Context context, int variant) {
		play(context, 5);
	}

	public static void showErrorCode(Context context, int stringId) {
		Toast.makeText(context, context.getString(stringId), Toast.LENGTH_SHORT).show();
	}
}
