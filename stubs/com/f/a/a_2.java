// Stand-in for the obfuscated animation library's Animator base (com.f.a.a_2), written from its callers
// over android.animation.Animator: start, start delay, duration, interpolator and the 3-method listener b_2.
package com.f.a;

import android.animation.Animator;
import android.view.animation.Interpolator;

public abstract class a_2 {
    final Animator animator;

    a_2(Animator animator) {
        this.animator = animator;
    }

    /** start */
    public void a() {
        animator.start();
    }

    /** cancel: the listener gets a() and then b(this) */
    public void cancel() {
        animator.cancel();
    }

    /** setStartDelay */
    public a_2 a(long delay) {
        animator.setStartDelay(delay);
        return this;
    }

    /** setDuration */
    public a_2 c(long duration) {
        animator.setDuration(duration);
        return this;
    }

    /** setInterpolator */
    public a_2 a(Interpolator interpolator) {
        animator.setInterpolator(interpolator);
        return this;
    }

    /** addListener: start as a(this), end as b(this), cancel as a() */
    public void a(final b_2 listener) {
        final a_2 self = this;
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                listener.a(self);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                listener.b(self);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                listener.a();
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
    }
}
