/*
 * Shows each frame of a float ValueAnimator on the owning RiseNumberTextView as two-decimal text,
 * and clears the view's animating flag once the final frame arrives.
 */
package com.brilalia.risetextview;

import android.animation.ValueAnimator;

final class FloatRiseListener implements ValueAnimator.AnimatorUpdateListener {
    private RiseNumberTextView textView;

    FloatRiseListener(RiseNumberTextView view) {
        textView = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        textView.setText(textView.decimalFormat.format(Float.parseFloat(animator.getAnimatedValue().toString())));
        if (animator.getAnimatedFraction() >= 1.0F) {
            textView.animating = 0;
        }
    }
}
