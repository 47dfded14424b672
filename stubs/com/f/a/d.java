// Stand-in for the obfuscated animation library's AnimatorSet (com.f.a.d) over android.animation.AnimatorSet.
package com.f.a;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.view.animation.Interpolator;

public class d extends a_2 {
    public d() {
        super(new AnimatorSet());
    }

    private AnimatorSet set() {
        return (AnimatorSet) animator;
    }

    private static Animator[] unwrap(a_2... items) {
        Animator[] out = new Animator[items.length];
        for (int i = 0; i < items.length; i++) {
            out[i] = items[i].animator;
        }
        return out;
    }

    /** playTogether */
    public void a(a_2... items) {
        set().playTogether(unwrap(items));
    }

    /** playSequentially */
    public void b(a_2... items) {
        set().playSequentially(unwrap(items));
    }

    /** setDuration */
    @Override
    public d c(long duration) {
        animator.setDuration(duration);
        return this;
    }

    /** setStartDelay */
    @Override
    public d a(long delay) {
        animator.setStartDelay(delay);
        return this;
    }

    /** setInterpolator */
    @Override
    public d a(Interpolator interpolator) {
        animator.setInterpolator(interpolator);
        return this;
    }
}
