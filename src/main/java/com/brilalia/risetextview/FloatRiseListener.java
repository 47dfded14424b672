package com.brilalia.risetextview;

import com.f.a.M;
import com.f.a.T;

final class FloatRiseListener implements T {
    private RiseNumberTextView textView;

    FloatRiseListener(RiseNumberTextView view) {
        textView = view;
    }

    @Override
    public final void a(M animator) {
        // The animated value is read back from its string form and shown with two decimals, e.g.
        // 3.5 becomes 3.50.
        textView.setText(textView.decimalFormat.format(Float.parseFloat(animator.f().toString())));
        // Clears the flag once the fraction reaches 1, so a new animation can start.
        if (animator.h() >= 1.0F) {
            textView.animating = 0;
        }
    }
}
