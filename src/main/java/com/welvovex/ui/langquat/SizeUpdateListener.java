package com.welvovex.ui.langquat;

import com.f.a.M;
import com.f.a.T;

final class SizeUpdateListener implements T {
    private BaseGameActivity activity;

    SizeUpdateListener(BaseGameActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(M animation) {
        int height = ((Integer) animation.f()).intValue();
        this.activity.systemMsgView.getLayoutParams().height = height;
        this.activity.systemMsgView.requestLayout();
    }
}
