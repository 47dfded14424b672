/*
 * Checks that SoundPlayer plays through its private static SoundPool only while the sound setting
 * is on. Sounds are given either as a raw resource id or as a small code that leads to a raw
 * sound. The pool is reached by reflection and inspected through Robolectric's ShadowSoundPool.
 * The static setting is saved first and restored last.
 */
package com.brilalia.util;

import android.media.SoundPool;

import com.welvovex.ui.langquat.BaseGameActivity;

import danhbaitienlen.choibai3c.bigkool2015.R;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSoundPool;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Sounds by raw id or table-sound code, and none while the sound setting is off. */
@RunWith(RobolectricTestRunner.class)
public class SoundPlayerTest {

	/**
	 * Reads the private static soundPool field by reflection, so renaming that field makes this
	 * lookup throw NoSuchFieldException.
	 */
	private static ShadowSoundPool pool() throws Exception {
		Field f = SoundPlayer.class.getDeclaredField("soundPool");
		f.setAccessible(true);
		return shadowOf((SoundPool) f.get(null));
	}

	@Test
	public void soundsPlayOnlyWhileTheSettingIsOn() throws Exception {
		boolean setting = BaseGameActivity.soundOn;
		SoundPlayer.setSoundEnabled(true);
		SoundPlayer.play(RuntimeEnvironment.getApplication(), R.raw.knock);
		// Code 3 leads to the xepbai sound, as the checks below show.
		SoundPlayer.play(RuntimeEnvironment.getApplication(), 3);
		pool().notifyResourceLoaded(R.raw.knock, true);
		pool().notifyResourceLoaded(R.raw.xepbai, true);
		assertTrue(pool().wasResourcePlayed(R.raw.knock));
		assertTrue(pool().wasResourcePlayed(R.raw.xepbai));

		// Earlier plays are cleared so the off-state checks see only new plays.
		// setSoundEnabled(false) must also write BaseGameActivity.soundOn.
		pool().clearPlayed();
		SoundPlayer.setSoundEnabled(false);
		assertFalse(BaseGameActivity.soundOn);
		SoundPlayer.play(RuntimeEnvironment.getApplication(), R.raw.knock);
		SoundPlayer.playWin(RuntimeEnvironment.getApplication(), 0);
		assertFalse(pool().wasResourcePlayed(R.raw.knock));
		assertFalse(pool().wasResourcePlayed(R.raw.applause));
		SoundPlayer.setSoundEnabled(setting);
	}
}
