/*
 * Plays each sample whose load succeeds (status 0), once, at full volume on both channels and at
 * normal rate.
 */
package com.brilalia.util;

import android.media.SoundPool;

/**
 * Plays a sound as soon as its first load has finished.
 */
final class SoundLoadListener implements SoundPool.OnLoadCompleteListener {
	@Override
	public final void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
		if (status == 0) {
			soundPool.play(sampleId, 1.0f, 1.0f, 1, 0, 1.0f);
		}
	}
}
