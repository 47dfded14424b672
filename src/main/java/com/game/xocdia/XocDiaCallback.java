/*
 * Animator listener whose constructor takes the activity without keeping it, so every callback is
 * the adapter's empty default.
 */
package com.game.xocdia;

import android.animation.AnimatorListenerAdapter;

final class XocDiaCallback extends AnimatorListenerAdapter
{
	XocDiaCallback(XocDiaActivity activity) {}
}
