/*
 * Draws the xoc dia table, its bowl and four dice, and animates them through a small state machine
 * that runs inside onDraw. lift(), startSpin() and reveal() each reset the shared startTime clock
 * and set a phase flag. onDraw tests spinning first, then revealing, then lifting, places the
 * bitmaps by the time elapsed, and calls invalidate() to get the next frame while a phase runs. A
 * finished spin hands over to lifting, a finished lift starts a 22-second betting countdown, and a
 * finished reveal draws the uncovered dice and stops asking for frames. With no flag set, the
 * resting table is drawn, plus the countdown number while showTimer holds.
 */
package com.game.xocdia;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Vibrator;
import android.util.DisplayMetrics;
import android.view.View;

import com.welvovex.game.GameActivity;
import com.welvovex.ui.langquat.BaseGameActivity;

import danhbaitienlen.choibai3c.bigkool2015.R;

import java.util.Random;

public final class XocDiaView extends View
{
    private Paint paint;
    private Bitmap tableBitmap;
    private Bitmap batBitmap;
    private Bitmap whiteBitmap;
    private Bitmap redBitmap;
    private RectF tableRect;
    private RectF diceRect;
    private RectF timerRect;
    private RectF flyingTableRect;
    private RectF flyingDiceRect;
    /**
     * Screen rectangles of the four dice, rewritten in place by layoutDice(); die i is drawn red
     * when i < revealedCount.
     */
    private RectF[] diceRects;
    /**
     * Shared clock in milliseconds, reset by lift(), startSpin(), reveal() and startCountdown();
     * every branch of onDraw measures its progress from it.
     */
    private long startTime;
    /**
     * Milliseconds since startTime in the animation branches of onDraw, but whole seconds in the
     * countdown branch.
     */
    private int elapsedTime;
    /**
     * Phase flags; because onDraw tests spinning, then revealing, then lifting, a flag set earlier
     * in that order hides the later ones.
     */
    private boolean spinning;
    private boolean revealing;
    private boolean lifting;
    /**
     * The table square's top-left corner, set so the square is centred horizontally and flush with
     * the bottom edge.
     */
    private float originX;
    private float originY;
    /**
     * Largest swing of the table during a spin, 18% of tableSize.
     */
    private float radius;
    private float tableSize;
    /**
     * Vertical shift of the bowl while it slides, in pixels; negative values move it up.
     */
    private float slideOffset;
    /**
     * Direction of the spin swing in radians, which startSpin() picks from 0 to 0.314.
     */
    private float initialAngle;
    private float rotation;
    private Context appContext;
    /**
     * How many dice, counted from index 0, are drawn red rather than white.
     */
    private int revealedCount;
    private Bitmap timerBitmap;
    /**
     * Whether the idle branch of onDraw draws the countdown; startSpin() and startCountdown() set
     * it.
     */
    private boolean showTimer;

    /**
     * Fits the table to the given pixel size: a square half the width wide. For width 720 and
     * height 1280, tableSize is 360, originX 180 and originY 920, so the table spans x 180–540 and
     * y 920–1280.
     */
    public XocDiaView(Context context, int width, int height)
    {
        super(context);
        this.tableSize = 0.5F * width;
        this.originY = height - this.tableSize;
        this.originX = (width - this.tableSize) * 0.5F;
        this.radius = 0.18F * this.tableSize;

        this.appContext = context;
        this.tableBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.dia_xocdia);
        this.batBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.bat_xocdia);
        this.whiteBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.white_xocdia);
        this.redBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.red_xocdia);
        this.timerBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.demgio_xocdia_dautruong);
        
        this.paint = new Paint();

        this.tableRect = new RectF(this.originX + 0.0F, this.originY + 0.0F, this.tableSize + this.originX, this.tableSize + this.originY);
        // The bowl area insets the table by 2% on each side; for a 360-pixel table it runs from
        // 7.2 to 352.8 past the origin.
        this.diceRect = new RectF(0.02F * this.tableSize + this.originX, 0.02F * this.tableSize + this.originY, 0.98F * this.tableSize + this.originX, 0.98F * this.tableSize + this.originY);
        this.timerRect = new RectF(0.02F * this.tableSize + this.originX, 0.02F * this.tableSize + this.originY, 0.98F * this.tableSize + this.originX, 0.98F * this.tableSize + this.originY);
        this.flyingTableRect = new RectF(this.tableRect);
        this.flyingDiceRect = new RectF(this.diceRect);
        new RectF(this.timerRect);
        
        // Zero rectangles that layoutDice() fills in below, so the dice have positions before the
        // first draw.
        this.diceRects = new RectF[4];
        for (int i = 0; i < 4; ++i)
            this.diceRects[i] = new RectF(0.0F, 0.0F, 0.0F, 0.0F);

        this.spinning = false;
        this.revealing = false;
        this.lifting = false;
        
        layoutDice();
        invalidate();
    }

    /**
     * Returns a uniform value from min to max inclusive, so randomInt(0, 314) can give both 0 and
     * 314; a new Random is made on each call.
     */
    private static int randomInt(int min, int max)
    {
        final Random random = new Random();
        return random.nextInt(max - min + 1) + min;
    }

    /**
     * Places die i from a random rand1 in [12i+1, 12i+12]: rand1 / 7 − 3 gives the horizontal step
     * and rand1 % 7 − 3 the vertical step, each step being tableSize / 20. The base square is the
     * bowl area shrunk on every side by 40% of its width, about 0.19 × tableSize across. With
     * tableSize 360, rand1 = 9 gives steps −2 and −1, so die 0 moves 36 px left and 18 px up. The
     * horizontal bands for dice 0 to 3 are −3..−2, −2..0, 0..2 and 2..3.
     */
    private void layoutDice()
    {
        for (int i = 0; i < 4; ++i)
        {
            final int startIndex = i * 12;
            int rand1 = randomInt(startIndex + 1, 12 + startIndex);
            int offsetRow = rand1 / 7 + 1 - 4;
            int offsetCol = rand1 % 7 + 1 - 4;
            float offsetX = tableSize * offsetRow / 20.0F;
            float offsetY = tableSize * offsetCol / 20.0F;
            // The bowl area is square, so its width also serves for the vertical insets.
            float dice1Width = diceRect.right - diceRect.left;

            diceRects[i].left = (diceRect.left + dice1Width * 0.4F + offsetX);
            diceRects[i].right = (float)(offsetX + (diceRect.right - dice1Width * 0.4F));
            diceRects[i].top = (diceRect.top + dice1Width * 0.4F + offsetY);
            diceRects[i].bottom = (float)(offsetY + (diceRect.bottom - dice1Width * 0.4F));
        }
    }

    /**
     * Restarts the clock and selects the lifting branch, where the bowl enters from above the view
     * and slides down onto the table.
     */
    public final void lift()
    {
        this.startTime = System.currentTimeMillis();
        this.spinning = false;
        this.revealing = false;
        this.lifting = true;
        this.invalidate();
    }

    /**
     * Begins the shake. It picks a swing direction, resets revealedCount to 1 so one die draws
     * red, sets showTimer, and vibrates for 3000 ms when vibration is enabled.
     */
    public final void startSpin(int winningColor)
    {
        this.startTime = System.currentTimeMillis();
        this.initialAngle = 0.001F * randomInt(0, 314);
        this.rotation = 0.0F;
        this.spinning = true;
        this.revealing = false;
        this.lifting = false;
        this.showTimer = true;
        this.revealedCount = 1;
        System.out.println("start: " + revealedCount);
        if (BaseGameActivity.vibrateEnabled)
        {
        	Vibrator v = (Vibrator) appContext.getSystemService(Context.VIBRATOR_SERVICE);
        	v.vibrate(3000);
        }
        this.invalidate();
    }

    /**
     * Starts the bowl sliding up off the table and sets how many dice show red. With 3, dice 0–2
     * are red and die 3 is white; 0 or less gives all white, and 4 or more gives all red. Lifting
     * is left as it was, but revealing is tested first.
     */
    public final void reveal(int winningColor)
    {
        this.startTime = System.currentTimeMillis();
        this.revealedCount = winningColor;
        this.revealing = true;
        this.invalidate();
    }

    private int countdownSeconds;
    /**
     * Restarts the clock for a countdown of the given seconds; the number only appears once no
     * phase flag is set, because only the idle branch draws it.
     */
    public final void startCountdown(int seconds)
    {
        this.countdownSeconds = seconds;
        this.startTime = System.currentTimeMillis();
        this.showTimer = true;
        this.lifting = false;
        this.invalidate();
    }

    @Override
    protected final void onDraw(Canvas canvas)
    {
        int i;
        if (this.spinning)
        {
            // rotation grows by 0.02 rad per ms, so a full swing of cos(rotation) takes about 314
            // ms and spinRadius moves between −radius and +radius.
            this.elapsedTime = (int) (System.currentTimeMillis() - this.startTime);
            this.rotation = this.elapsedTime * 0.02F;

            final float spinRadius = (float) (this.radius * Math.cos(this.rotation));
            final float posX = (float) (spinRadius * Math.cos(this.initialAngle));
            final float posY = (float) (spinRadius * Math.sin(this.initialAngle));
            // cos is even and sin is odd, so the bowl follows the table horizontally but moves
            // against it vertically, at 40% of the distance.
            final float negPosX = (float) (spinRadius * Math.cos(-this.initialAngle));
            final float negPosY = (float) (spinRadius * Math.sin(-this.initialAngle));

            this.flyingTableRect.left = (this.originX + posX);
            this.flyingTableRect.right = (this.tableSize + posX + this.originX);
            this.flyingTableRect.top = (this.originY + posY);
            this.flyingTableRect.bottom = (posY + this.tableSize + this.originY);

            this.flyingDiceRect.left = (this.originX + 0.02F * this.tableSize + 0.4F * negPosX);
            this.flyingDiceRect.right = ((this.originX + 0.98F * this.tableSize) + 0.4F * negPosX);
            this.flyingDiceRect.top = (this.originY + 0.02F * this.tableSize + 0.4F * negPosY);
            this.flyingDiceRect.bottom = ((this.originY + 0.98F * this.tableSize) + 0.4F * negPosY);
            // posX has the sign of cos(rotation), because cos(initialAngle) stays positive for
            // angles up to 0.314 rad.
            final boolean isRising = posX >= 0.001F;

            // The spin ends after 3500 ms, or after 3000 ms on a frame where the swing is at or
            // left of centre. The resting table and bowl are drawn, the dice are laid out again,
            // and lifting takes over.
            if (this.elapsedTime > 3500 || this.elapsedTime > 3000 && !isRising)
            {
                canvas.drawBitmap(this.tableBitmap, null, this.tableRect, this.paint);
                canvas.drawBitmap(this.batBitmap, null, this.diceRect, this.paint);
                this.spinning = false;
                this.revealing = false;
                this.lifting = true;
                layoutDice();
            }
            else if (this.elapsedTime >= 0)
            {
                canvas.drawBitmap(this.tableBitmap, null, this.flyingTableRect, this.paint);
                canvas.drawBitmap(this.batBitmap, null, this.flyingDiceRect, this.paint);
            }

            // Requests the next frame; on the frame where the spin ends, this leads into the
            // lifting branch.
            this.invalidate();
        }
        else
        {
            if (this.revealing)
            {
                this.elapsedTime = (int) (System.currentTimeMillis() - this.startTime);
                final int speed = elapsedTime;
                // The bowl rises 0.5 px per ms, so after 1000 ms it is 500 px higher.
                this.slideOffset = -0.5F * speed;

                this.flyingDiceRect.left = (this.originX + 0.02F * this.tableSize);
                this.flyingDiceRect.right = (this.originX + 0.98F * this.tableSize);
                this.flyingDiceRect.top = (this.originY + 0.02F * this.tableSize + this.slideOffset);
                this.flyingDiceRect.bottom = ((this.originY + 0.98F * this.tableSize) + this.slideOffset);
                // True while part of the bowl is still at or below the top edge of the view.
                boolean isVisible = this.flyingDiceRect.bottom >= 0.0F;

                // The reveal animates for up to 3000 ms, and up to 3500 ms while the bowl is still
                // in view; after that it finishes.
                if (this.elapsedTime <= 3500 && (this.elapsedTime <= 3000 || isVisible))
                {
                    if (this.elapsedTime < 0)
                        return;

                    canvas.drawBitmap(this.tableBitmap, null, this.tableRect, this.paint);

                    for (i = 0; i < 4; ++i)
                        canvas.drawBitmap(i < this.revealedCount ? this.redBitmap : this.whiteBitmap, null, this.diceRects[i], this.paint);

                    canvas.drawBitmap(this.batBitmap, null, this.flyingDiceRect, this.paint);
                }
                else
                {
                    // Finishing clears every flag and draws the uncovered dice; the return skips
                    // invalidate(), so frames stop here.
                    this.spinning = false;
                    this.revealing = false;
                    this.lifting = false;

                    canvas.drawBitmap(this.tableBitmap, null, this.tableRect, this.paint);

                    for (i = 0; i < 4; ++i)
                        canvas.drawBitmap(i < this.revealedCount ? this.redBitmap : this.whiteBitmap, null, this.diceRects[i], this.paint);
                    return;
                }
            }
            else if (this.lifting)
            {
                this.elapsedTime = (int) (System.currentTimeMillis() - this.startTime);
                final float speed = elapsedTime;
                // At elapsed 0 the bowl's bottom edge is at y = 0, and it then drops 0.5 px per
                // ms. slideOffset reaches 0, the resting place, after 2 × (originY + 0.98 ×
                // tableSize) ms; for originY 920 and tableSize 360 that is about 2546 ms.
                this.slideOffset = -(this.originY + 0.98F * this.tableSize) - -0.5F * speed;

                this.flyingDiceRect.left = (this.originX + 0.02F * this.tableSize);
                this.flyingDiceRect.right = (this.originX + 0.98F * this.tableSize);
                this.flyingDiceRect.top = (this.originY + 0.02F * this.tableSize + this.slideOffset);
                this.flyingDiceRect.bottom = ((this.originY + 0.98F * this.tableSize) + this.slideOffset);

                System.out.println(slideOffset);

                boolean isVisible = this.slideOffset < 0.0F;

                // The slide runs for at most 3000 ms and stops once the bowl reaches its resting
                // place.
                if (this.elapsedTime <= 3000 && isVisible)
                {
                    if (this.elapsedTime < 0)
                        return;

                    canvas.drawBitmap(this.tableBitmap, null, this.tableRect, this.paint);

                    for (i = 0; i < 4; ++i)
                        canvas.drawBitmap(i < this.revealedCount ? this.redBitmap : this.whiteBitmap, null, this.diceRects[i], this.paint);

                    canvas.drawBitmap(this.batBitmap, null, this.flyingDiceRect, this.paint);
                }
                else
                {
                    // Finishing puts the bowl at rest, marks the activity busy, shows the betting
                    // message and starts a 22-second countdown. The return skips the invalidate()
                    // below, but startCountdown() asks for its own redraw.
                    this.spinning = false;
                    this.revealing = false;
                    this.lifting = false;

                    canvas.drawBitmap(this.tableBitmap, null, this.tableRect, this.paint);
                    canvas.drawBitmap(this.batBitmap, null, this.diceRect, this.paint);
                    ((GameActivity)this.appContext).busy = true;
                    ((GameActivity)this.appContext).showMessage("Bắt đầu đặt cược!");
                    startCountdown(22);
                    return;
                }
            }
            else
            {
                // Idle: the table, then the dice, then the bowl at rest over them, and after those
                // the countdown when showTimer holds.
                canvas.drawBitmap(this.tableBitmap, null, this.tableRect, this.paint);

                for (i = 0; i < 4; ++i)
                    canvas.drawBitmap(i < this.revealedCount ? this.redBitmap : this.whiteBitmap, null, this.diceRects[i], this.paint);

                canvas.drawBitmap(this.batBitmap, null, this.diceRect, this.paint);
                if (!this.showTimer)
                    return;

                // Whole seconds since the clock was last reset; with 22 seconds and 5 s elapsed,
                // the number shown is 17.
                this.elapsedTime = (int) (System.currentTimeMillis() - this.startTime) / 1000;
                canvas.drawBitmap(this.timerBitmap, null, this.timerRect, this.paint);
                final int whiteCount = countdownSeconds - this.elapsedTime;
                // The timer is hidden once the count reaches 0, even if a frame skips past it.
                if (whiteCount <= 0)
                    this.showTimer = false;
                else
                {
                    String text = "" + whiteCount;
                    RectF rect = this.tableRect;
                    Paint paint = new Paint();
                    // The base size is the screen height in pixels divided by 22, passed through
                    // GameActivity.pxToSp.
                    float fontSize = GameActivity.pxToSp(((GameActivity)appContext).getScreenMetrics().heightPixels / 22.0F);
            		
            		DisplayMetrics metrics = new DisplayMetrics();
            		((GameActivity)appContext).getWindowManager().getDefaultDisplay().getMetrics(metrics);
            		// Text size adds a fixed bump for each standard density bucket. For any other
            		// density the base font size is used with no bump.
            		some_size:
            		switch (getResources().getDisplayMetrics().densityDpi)
            		{
	            		case 120:	//ldpi
	            			paint.setTextSize(fontSize + 2);
	            			break some_size;
	            		case 160:	//mdpi
	            			paint.setTextSize(fontSize + 2);
	            			break some_size;
	            		case 240:	//hdpi
	            			paint.setTextSize(fontSize + 3);
	            			break some_size;
	            		case 320:	//xhdpi
	            			paint.setTextSize(fontSize + 11);
	            			break some_size;
	            		case 480:	//xxhdpi
	            			paint.setTextSize(fontSize + 18);
	            			break some_size;
	            		case 640:	//xxxhdpi
	            			paint.setTextSize(fontSize + 28);
	            			break some_size;
	            		default:
	            			paint.setTextSize(fontSize);
	            			break some_size;
            		}
                    
            		paint.setColor(0xff000000);
                    paint.setTextAlign(Paint.Align.CENTER);
                    paint.setTypeface(Typeface.DEFAULT_BOLD);
                    // breakText counts the characters that fit in the table width, and start
                    // centres that run in the string; "17" fits whole, giving k = 2 and start = 0.
                    int k = paint.breakText(text, true, (int) rect.width(), null);
                    int start = (text.length() - k) / 2;
                    canvas.drawText(text, start, start + k, (int) rect.centerX(),
                                    (int) rect.centerY() + BaseGameActivity.scaleHeight(5), paint);
                }
            }
            // Keeps frames coming while a reveal or a lift is under way and while the countdown
            // shows.
            this.invalidate();
        }
    }
}
