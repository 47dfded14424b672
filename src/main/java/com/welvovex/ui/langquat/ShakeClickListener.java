package com.welvovex.ui.langquat;

import android.view.View;

import com.f.a.M;

final class ShakeClickListener implements View.OnClickListener {
    private BaseGameActivity activity;

    ShakeClickListener(BaseGameActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (this.activity.messageTimer != null) {
            this.activity.messageTimer.cancel();
        }
        M anim = M.b(new int[]{this.activity.messageTopMargin, 0});
        anim.a(this.activity.messageAnimListener);
        anim.d(800);
        anim.a();
    }
}
