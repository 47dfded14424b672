/*
 * Animation-end handler for a flying image. It hides the image and its shadow, removes the image
 * from its parent, then shows or hides resultView. Without an onEnd callback, the result view is
 * always shown. With one, the callback is posted to the UI thread and the result view is hidden,
 * except when GameManager.gameId is 8003, where it is shown.
 */
package com.welvovex.game;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zenvevan.GameManager;

final class TransitionListener extends AnimatorListenerAdapter
{
    private GameActivity activity;
    private final ImageView flyView;
    private final ImageView flyShadow;
    private final ViewGroup parent;
    private final Runnable onEnd;
    private final ImageView resultView;
    
    TransitionListener(final GameActivity activity, final ImageView flyView, final ImageView flyShadow, final ViewGroup parent, final Runnable onEnd, final ImageView resultView) {
        this.activity = activity;
        this.flyView = flyView;
        this.flyShadow = flyShadow;
        this.parent = parent;
        this.onEnd = onEnd;
        this.resultView = resultView;
    }
    
    @Override
    public final void onAnimationEnd(final Animator animator) {
        // 8 is View.GONE here, and the 0 used below is View.VISIBLE.
        this.flyView.setVisibility(8);
        this.flyShadow.setVisibility(8);
        // Only the flying image is removed; the shadow stays in the hierarchy, set to gone.
        this.parent.removeView(this.flyView);
        if (this.onEnd != null) {
            this.activity.runOnUiThread(this.onEnd);
            if (GameManager.gameId != 8003) {
                this.resultView.setVisibility(8);
                return;
            }
        }
        this.resultView.setVisibility(0);
    }
}
