/*
 * Animates a TextView's number from a start value to an end value over one second. setRange
 * switches to integer mode and stores the bounds. startAnimation then builds a fresh int or float
 * ValueAnimator and attaches the matching listener, which writes each frame into the view and sets
 * animating back to 0 at the end. The animating flag, shared with those listeners, makes a call
 * during a running animation do nothing.
 */
package com.brilalia.risetextview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import java.text.DecimalFormat;

public class RiseNumberTextView extends TextView {

    /**
     * 1 while an animation runs, 0 otherwise; it is package-private so the listeners can reset it.
     */
    int animating = 0;

    private long duration = 1000l;
    /**
     * 1 selects the integer animator; any other value, including the default 2, selects the float
     * one.
     */
    private int animationType = 2;

    private ValueAnimator floatAnimator;
    private ValueAnimator integerAnimator;
    private static final int[] SUFFIX = { 9, 99, 999, 9999, 99999, 999999, 9999999, 99999999, 999999999, Integer.MAX_VALUE };
    private float toValue;
    private float fromValue;

    private int toInt;
    private int fromInt;

    /**
     * The pattern ##0.00 always prints exactly two decimals and at least one integer digit, so 7.5
     * shows as 7.50 and 0.456 as 0.46.
     */
    DecimalFormat decimalFormat;

    public RiseNumberTextView(Context context) {
        super(context);
    }

    public RiseNumberTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RiseNumberTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // This is the only place the format is created, so the float path depends on the view
        // having been inflated from a layout.
        decimalFormat = new DecimalFormat("##0.00");
    }

    /**
     * Sets integer mode and the range: the number ends on toVal, the first argument, and starts
     * from fromVal. The integer animation uses the int values as given, so large values keep their
     * precision.
     */
    public final RiseNumberTextView setRange(int toVal, int fromVal) {
        toInt = toVal;
        fromInt = fromVal;
        toValue = toVal;
        animationType = 1;
        fromValue = fromVal;
        return this;
    }

    public final void startAnimation() {
        // A second call while animating is 1 returns without restarting or queuing anything.
        boolean isAnimationRunning = animating == 1 ? true : false;
        if (!isAnimationRunning) {
            animating = 1;
            if (animationType == 1) {
                // The number runs from fromValue to toValue.
                integerAnimator = ValueAnimator.ofInt(new int[] { fromInt, toInt });
                integerAnimator.setDuration(duration);
                integerAnimator.addUpdateListener(new IntRiseListener(this));
                integerAnimator.start();
            } else {
                floatAnimator = ValueAnimator.ofFloat(fromValue, toValue);
                floatAnimator.setDuration(duration);
                floatAnimator.addUpdateListener(new FloatRiseListener(this));
                floatAnimator.start();
            }
        }
    }
}
