package com.welvovex.game;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.f.a.a_2;
import com.f.a.b_2;
import com.zenvevan.GameManager;

final class TransitionListener implements b_2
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
    public final void a() {
    }
    
    @Override
    public final void a(final a_2 animator) {
    }
    
    @Override
    public final void b(final a_2 animator) {
        this.flyView.setVisibility(8);
        this.flyShadow.setVisibility(8);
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
