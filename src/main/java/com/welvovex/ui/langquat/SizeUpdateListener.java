/*
 * Applies each integer value of a ValueAnimator as the system message view's height.
 */
package com.welvovex.ui.langquat;

import android.animation.ValueAnimator;

final class SizeUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    private BaseGameActivity activity;

    SizeUpdateListener(BaseGameActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        // The cast holds only for animators built with ofInt.
        int height = ((Integer) animation.getAnimatedValue()).intValue();
        this.activity.systemMsgView.getLayoutParams().height = height;
        // Changing the LayoutParams field alone does not lay the view out again; requestLayout
        // applies the new height.
        this.activity.systemMsgView.requestLayout();
    }
}
