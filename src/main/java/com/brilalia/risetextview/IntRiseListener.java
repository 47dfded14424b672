package com.brilalia.risetextview;

import com.f.a.M;
import com.f.a.T;
import com.brilalia.util.MoneyFormat;

final class IntRiseListener implements T {
    private RiseNumberTextView textView;

    IntRiseListener(RiseNumberTextView view) {
        textView = view;
    }

    @Override
    public final void a(M animator) {
        // Reads the current value from its string form; this throws NumberFormatException if that
        // text is not an integer.
        textView.setText(MoneyFormat.format(Integer.parseInt(animator.f().toString())));
        // Frees the view for another startAnimation once the final frame is drawn.
        if (animator.h() >= 1.0F) {
            textView.animating = 0;
        }
    }
}
