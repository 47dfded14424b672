// Stand-in for the obfuscated animation library's ValueAnimator (com.f.a.M) over android.animation.ValueAnimator.
package com.f.a;

import android.animation.ValueAnimator;

public class M extends a_2 {
    final ValueAnimator valueAnimator;

    M(ValueAnimator animator) {
        super(animator);
        this.valueAnimator = animator;
    }

    /** ofInt */
    public static M b(int... values) {
        return new M(ValueAnimator.ofInt(values));
    }

    /** ofFloat */
    public static M b(float... values) {
        return new M(ValueAnimator.ofFloat(values));
    }

    /** setIntValues */
    public void a(int... values) {
        valueAnimator.setIntValues(values);
    }

    /** setDuration */
    public M d(long duration) {
        valueAnimator.setDuration(duration);
        return this;
    }

    /** addUpdateListener */
    public void a(final T listener) {
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                listener.a(M.this);
            }
        });
    }

    /** getAnimatedValue */
    public Object f() {
        return valueAnimator.getAnimatedValue();
    }

    /** getAnimatedFraction */
    public float h() {
        return valueAnimator.getAnimatedFraction();
    }
}
