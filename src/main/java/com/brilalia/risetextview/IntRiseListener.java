/*
 * Writes each frame of an int ValueAnimator into the owning RiseNumberTextView through
 * MoneyFormat.format, then resets the view's animating flag to 0 on the frame whose fraction
 * reaches 1.
 */
package com.brilalia.risetextview;

import android.animation.ValueAnimator;

import com.brilalia.util.MoneyFormat;

final class IntRiseListener implements ValueAnimator.AnimatorUpdateListener {
    private RiseNumberTextView textView;

    IntRiseListener(RiseNumberTextView view) {
        textView = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        textView.setText(MoneyFormat.format(Integer.parseInt(animator.getAnimatedValue().toString())));
        if (animator.getAnimatedFraction() >= 1.0F) {
            textView.animating = 0;
        }
    }
}
