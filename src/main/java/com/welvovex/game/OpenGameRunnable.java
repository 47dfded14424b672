/*
 * Run on the UI thread by dispatchServerEvent. If the current activity is a CreateTableOption or
 * TableCreateNew screen, it finishes that screen, then opens GameActivity from the current
 * activity.
 */
package com.welvovex.game;

import com.welvovex.ui.dautruong.TableCreateNew;
import com.welvovex.ui.langquat.BaseGameActivity;

final class OpenGameRunnable implements Runnable {
    OpenGameRunnable() {
        super();
    }
    
    @Override
    public final void run() {
        final BaseGameActivity instance = BaseGameActivity.getInstance();
        System.out.println("currentScreen ==> " + instance.getLocalClassName());
        if (instance instanceof CreateTableOption || instance instanceof TableCreateNew) {
            instance.finish();
        }
        instance.openActivity(GameActivity.class);
    }
}
