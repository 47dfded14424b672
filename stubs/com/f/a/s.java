// Stand-in for the obfuscated animation library's ObjectAnimator (com.f.a.s) over android.animation.ObjectAnimator.
package com.f.a;

import android.animation.ObjectAnimator;
import android.view.animation.Interpolator;

public class s extends M {
    s(ObjectAnimator animator) {
        super(animator);
    }

    /** ofFloat: animates the named float property of the target */
    public static s a(Object target, String property, float... values) {
        return new s(ObjectAnimator.ofFloat(target, property, values));
    }

    /** setDuration */
    @Override
    public s c(long duration) {
        animator.setDuration(duration);
        return this;
    }

    /** setStartDelay */
    @Override
    public s a(long delay) {
        animator.setStartDelay(delay);
        return this;
    }

    /** setInterpolator */
    @Override
    public s a(Interpolator interpolator) {
        animator.setInterpolator(interpolator);
        return this;
    }
}
