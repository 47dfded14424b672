/*
 * Button whose background alternates between two drawables every 350 ms while blinking. The
 * drawables are chosen by LQ.serverType and, for some types, by GameManager.gameId. startBlink
 * arms the timer, and onDraw does the switching and invalidates itself, so the blink keeps going
 * with no outside calls. stopBlink restores the normal background. The static state is read at
 * each switch, so a change of server type or game shows at the next flip.
 */
package com.welvovex.game;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.Button;

import com.zenvevan.LQ;
import com.zenvevan.GameManager;
import com.zenvevan.GameType;

import danhbaitienlen.choibai3c.bigkool2015.R;

public class BlinkingButton extends Button
{
    /**
     * Time of the last background switch, or of startBlink if no switch has happened yet.
     */
    private long lastBlinkTime;
    private boolean blinking;
    /**
     * True means the normal background is shown after the last flip. It is not reset by
     * startBlink, so the first flip depends on the previous blink.
     */
    private boolean selectedState;
    private int elapsed;
    
    public BlinkingButton(final Context context) {
        super(context);
        this.blinking = false;
        this.selectedState = false;
        this.invalidate();
    }
    
    public BlinkingButton(final Context context, final AttributeSet set) {
        super(context, set);
        this.blinking = false;
        this.selectedState = false;
        this.invalidate();
    }
    
    public BlinkingButton(final Context context, final AttributeSet set, final int defStyle) {
        super(context, set, defStyle);
        this.blinking = false;
        this.selectedState = false;
        this.invalidate();
    }
    
    private static int backgroundForState() {
        // Checks langquat, dautruong, fun52 and c3gold in that order and falls back to
        // btn_danh_3c. dautruong and c3gold use a different drawable when gameId is 8013.
        return (LQ.serverType == GameType.langquat) ? R.drawable.btn_bg_3 : ((LQ.serverType == GameType.dautruong) ? ((GameManager.gameId == 8013) ? R.drawable.btn1_xocdia_dautruong : R.drawable.btn3_dautruong) : ((LQ.serverType == GameType.fun52) ? R.drawable.btnchon_52fun : ((LQ.serverType == GameType.c3gold) ? ((GameManager.gameId == 8013) ? R.drawable.c3gold_bg_bt_xocdia : R.drawable.c3gold_bg_button_ok) : R.drawable.btn_danh_3c)));
    }
    
    public final void startBlink() {
        this.blinking = true;
        this.lastBlinkTime = System.currentTimeMillis();
        this.elapsed = 0;
        this.invalidate();
    }
    
    public final void stopBlink() {
        this.blinking = false;
        this.setBackgroundResource(backgroundForState());
        this.invalidate();
    }
    
    @Override
    protected void onDraw(final Canvas canvas) {
        if (this.blinking) {
            this.elapsed = (int)(System.currentTimeMillis() - this.lastBlinkTime);
            // The flip happens on the first frame drawn after 350 ms have passed, so the real
            // period depends on frame timing.
            if (this.elapsed > 350) {
                this.selectedState = !this.selectedState;
                int backgroundResource = 0;
                // The alternate drawables below follow the same server-type order as
                // backgroundForState.
                if (this.selectedState) {
                    backgroundResource = backgroundForState();
                }
                else if (LQ.serverType == GameType.langquat) {
                    backgroundResource = R.drawable.btn_bg_selected;
                }
                else if (LQ.serverType == GameType.dautruong) {
                    backgroundResource = R.drawable.btn1_dautruong;
                }
                else if (LQ.serverType == GameType.fun52) {
                    backgroundResource = R.drawable.bg_button_52fun;
                }
                else if (LQ.serverType == GameType.c3gold) {
                    backgroundResource = ((GameManager.gameId == 8013) ? R.drawable.c3gold_bg_bt_xocdia2 : R.drawable.c3gold_bg_button_huy);
                }
                else {
                    backgroundResource = R.drawable.btn_bo_3c;
                }
                this.setBackgroundResource(backgroundResource);
                // Restarts the 350 ms interval from this switch.
                this.lastBlinkTime = System.currentTimeMillis();
                this.elapsed = 0;
            }
            // Requests another frame so the timer is checked again. Blinking only stops through
            // stopBlink.
            this.invalidate();
        }
        super.onDraw(canvas);
    }
}
