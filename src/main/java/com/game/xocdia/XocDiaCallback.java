package com.game.xocdia;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Every callback here is empty, so the animation events it receives are ignored.
 */
final class XocDiaCallback extends AnimatorListenerAdapter
{
	XocDiaCallback(XocDiaActivity activity) {}

    @Override
    public final void onAnimationStart(Animator animation) {}

    @Override
    public final void onAnimationEnd(Animator animation) {}

    @Override
    public final void onAnimationCancel(Animator animation) {}
}
