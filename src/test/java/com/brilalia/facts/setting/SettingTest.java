/*
 * Checks that the Setting screen's sound and invite check boxes are stored as false preferences,
 * and that a later ZingLogin launch loads those preferences back into the static flags on
 * BaseGameActivity. setUp puts the shared static state back to a known start for every test: fun52
 * server type, with sound and invites on. The first assertion depends on soundOn being true when
 * the screen opens.
 */
package com.brilalia.facts.setting;

import android.preference.PreferenceManager;
import android.widget.CheckBox;

import com.welvovex.ui.langquat.BaseGameActivity;
import com.welvovex.ui.langquat.ZingLogin;
import com.zenvevan.App;
import com.zenvevan.GameType;
import com.zenvevan.LQ;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import danhbaitienlen.choibai3c.bigkool2015.R;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land")
public class SettingTest {

	@Before
	public void setUp() {
		LQ.serverType = GameType.fun52;
		BaseGameActivity.soundOn = true;
		BaseGameActivity.acceptInvites = true;
	}

	/** Settings: the sound-off and invite-off boxes write refSoundOn/nhanloimoi; the next start reads them back. */
	@Test
	public void soundAndInvites() throws Exception {
		Setting setting = App.launch(Setting.class, null);
		CheckBox soundOn = (CheckBox) setting.findViewById(R.id.at_c1);
		assertTrue(soundOn.isChecked());
		((CheckBox) setting.findViewById(R.id.at_c2)).performClick();
		((CheckBox) setting.findViewById(R.id.iv_c2)).performClick();
		// Clicking at_c2 leaves at_c1 unchecked and clicking iv_c2 leaves iv_c1 unchecked, so each
		// pair acts as one on/off choice. The reads below use true as their default, so they pass
		// only if false was actually written.
		assertFalse(soundOn.isChecked());
		assertFalse(((CheckBox) setting.findViewById(R.id.iv_c1)).isChecked());
		assertFalse(PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).getBoolean("refSoundOn", true));
		assertFalse(PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).getBoolean("nhanloimoi", true));

		// The statics are set back to true first, so the checks after the ZingLogin launch can
		// pass only if that launch read the saved false values.
		BaseGameActivity.soundOn = true;
		BaseGameActivity.acceptInvites = true;
		App.launch(ZingLogin.class, null);
		assertFalse(BaseGameActivity.soundOn);
		assertFalse(BaseGameActivity.acceptInvites);
	}
}
