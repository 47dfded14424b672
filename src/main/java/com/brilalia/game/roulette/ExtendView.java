/*
 * Draws a roulette betting table on a canvas and turns taps into bets. onSizeChanged lays out the
 * 36 number cells from the view width. onDraw paints the board and rebuilds the outside-bet hit
 * areas, and placeBet tests a tap against corner, street, zero, split, outside and straight zones
 * in a fixed order. Each accepted bet updates the covered-number lists, the per-key amounts in
 * betTotals, the chip sprites and an undo stack, and pushes the new balance and bet total to the
 * hosting GameRoulette. confirmBets folds the keyed bets into per-number amounts, sends them
 * through GameManager.sendRouletteAction and snapshots the bet state, which restoreBets copies
 * back and isNumberInGroup reads to highlight winning areas.
 */
package com.brilalia.game.roulette;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

import com.welvovex.ui.langquat.BaseGameActivity;
import com.zenvevan.LQ;
import com.zenvevan.GameManager;
import com.brilalia.util.MoneyFormat;

import danhbaitienlen.choibai3c.bigkool2015.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Stack;

/**
 * Needs a GameRoulette host: balance updates, bet totals, notices and spin start all go through
 * the game reference set by the constructors.
 */
public class ExtendView extends View {

	private GameRoulette game;

	public ExtendView(Context context) {
		super(context);
		// The cast throws ClassCastException unless the view is created with a GameRoulette
		// context.
		game = (GameRoulette) context;
		initView();
	}

	public ExtendView(Context context, AttributeSet attrs) {
		super(context, attrs);
		game = (GameRoulette) context;
		initView();
	}

	public ExtendView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initView();
	}

	/**
	 * Grid geometry is only set in onSizeChanged; before it runs these are zero and cellRects
	 * holds nulls, so hit tests need a finished layout.
	 */
	private int originX;
	private int originY;
	/**
	 * Right edge of the first column (originX + w/15); every cell's right edge is gridEndX plus
	 * its column offset.
	 */
	private int gridEndX;
	/**
	 * Bottom edge of the top row; lower rows add multiples of cellHeight to it.
	 */
	private int rowBottom;
	private int cellWidth;
	private int cellHeight;
	/**
	 * Centre of the last matched zone, written as a side effect by each hit-test helper and read
	 * by placeBet as the chip position.
	 */
	private int hitCenterX = 0;
	private int hitCenterY = 0;
	/**
	 * One entry per covered number for each accepted bet, so a number bet twice appears twice;
	 * placeBet returns this same list object.
	 */
	ArrayList selectedNumbers = new ArrayList();
	/**
	 * Snapshot taken by confirmBets and copied back by restoreBets.
	 */
	ArrayList backupSelectedNumbers = new ArrayList();
	private int strokeWidth;
	/**
	 * One StrokedRect per number cell, rebuilt by onSizeChanged in the same index order as
	 * cellRects.
	 */
	private ArrayList cells = new ArrayList();
	/**
	 * Numbers outlined in cyan by onDraw; 0 entries are skipped there because zero has no cell.
	 */
	ArrayList highlightedNumbers = new ArrayList();
	private Paint paint = new Paint();
	/**
	 * Undo stack of BetRecord entries, pushed in step with chipSprites by addChip so undoBet can
	 * pop one of each together.
	 */
	private Stack betHistory = new Stack();
	Stack backupBetHistory = new Stack();

	/**
	 * Parallel to chipDrawableIds: chip value chipValues[i] is drawn with drawable
	 * chipDrawableIds[i].
	 */
	private int[] chipValues = new int[10];
	/**
	 * Per-number stake of the bet being placed; addChip adds it into betTotals under the bet's
	 * key.
	 */
	private int chipAmount = 0;
	/**
	 * How many numbers the current bet covers; a bet costs unitCount * amount * multiplier.
	 */
	private int unitCount;
	private int[] chipDrawableIds = new int[10];
	/**
	 * Where the bet-total popup is drawn; set by addChip next to the newest chip.
	 */
	private RectF totalRect = new RectF();
	private Bitmap popupBitmap;
	boolean showTotal = false;
	/**
	 * Amount now held under the most recently used key, formatted into the popup.
	 */
	private int chipTotal;
	private ArrayList chipSprites = new ArrayList();
	/**
	 * Maps a bet key (numbers joined with ';') to its accumulated per-number stake. Keys for
	 * outside bets are the same strings as in betGroups.
	 */
	private HashMap betTotals = new HashMap();
	/**
	 * Sum of full bet costs; the balance shown is the coin count minus this.
	 */
	private int totalBet = 0;
	/**
	 * Set by any bet that covers zero; while true, onDraw outlines the zero area in yellow.
	 */
	boolean zeroSelected = false;
	/**
	 * Result number to mark on the board; 100 means none.
	 */
	private int highlightedNumber = 100;
	/**
	 * Scales every stake: all cost arithmetic in placeBet, undoBet and confirmBets multiplies by
	 * it.
	 */
	private int multiplier = 1;
	HashMap backupBetTotals = new HashMap();
	ArrayList backupChipSprites = new ArrayList();
	private int backupTotalBet = 0;

	/**
	 * Index i is a fixed table slot: 0-11 the top row, 12-23 the middle row, 24-35 the bottom row,
	 * each left to right; cellNumbers[i] is the number printed in that slot.
	 */
	private Rect[] cellRects = new Rect[36];
	private int[] cellNumbers = new int[36];
	/**
	 * Rebuilt on each onDraw in a fixed order: 0-2 dozens, 3-8 the six even-money areas, 9-11
	 * column bets, 12 the zero area. placeBet's area codes and betGroups indices both rely on this
	 * order.
	 */
	private ArrayList hitAreas = new ArrayList();
	/**
	 * betGroups[i] lists the numbers of hitAreas[i] for i 0-11; onDraw uses it to outline winning
	 * outside areas.
	 */
	private ArrayList betGroups = new ArrayList();

	/**
	 * Read by isBlackNumber to colour cells and by the black bet in placeBet.
	 */
	private int[] blackNumbers = { 2, 4, 6, 8, 10, 11, 13, 15, 17, 20, 22, 24,
			26, 28, 29, 31, 33, 35 };
	/**
	 * Numbers booked by the red bet in placeBet.
	 */
	private int[] redNumbers = { 1, 3, 5, 7, 9, 12, 14, 16, 18, 19, 21, 23,
			25, 27, 30, 32, 34, 36 };

	/**
	 * Straight-up test: returns the number of the cell that strictly contains the point, or 2000.
	 * Edges are excluded, so a point exactly on a border matches no cell.
	 */
	private int findNumberAt(int hitX, int hitY) {
		int number = 2000;

		for (int i = 0; i < cellRects.length; i++) {
			if (hitX > cellRects[i].left && hitX < cellRects[i].right
					&& hitY > cellRects[i].top && hitY < cellRects[i].bottom) {
				number = cellNumbers[i];

				// Ve vi tri item
				hitCenterX = cellRects[i].left + cellWidth / 2;
				hitCenterY = cellRects[i].top + cellHeight / 2;
				break;
			}
		}

		return number;
	}

	/**
	 * Only its length, 36, is read, as the loop bound in onSizeChanged.
	 */
	private boolean[] cellIsRed = new boolean[36];

	/**
	 * Books one chip: finds the bitmap for value, stores a sprite at the chip centre, pushes a
	 * BetRecord, adds chipAmount into betTotals[key] and opens the total popup. value must equal a
	 * chipValues entry; otherwise the sprite gets a null bitmap.
	 */
	private void addChip(int value, int hitX, int hitY, String key) {
		BallState bs = new BallState();

		PointF p = new PointF(hitX, hitY);

		int length = chipValues.length;
		Bitmap bitmap = null;

		for (int i = 0; i < length; i++) {
			if (value == chipValues[i]) {
				getResources().getDrawable(chipDrawableIds[i]);
				Bitmap srcBitmap = BitmapFactory.decodeResource(getResources(),
						chipDrawableIds[i]);
				// Chips are scaled to a scaleHeight(18) square whatever the size of the source
				// drawable.
				int newWidth = BaseGameActivity.scaleHeight(18);
				int newheight = BaseGameActivity.scaleHeight(18);
				bitmap = Bitmap.createScaledBitmap(srcBitmap, newWidth,
						newheight, true);
				break;
			}
		}

		bs.setBitmap(bitmap);
		bs.setPosition(p);

		chipSprites.add(bs);
		// unitCount is the count placeBet set just before this call; undoBet multiplies it back to
		// reverse totalBet.
		betHistory.add(new BetRecord(key, value, unitCount));

		// The first chip on a key starts its amount and later chips add to it; e.g. two 50 chips
		// on "1;2" leave 100 under that key.
		if (!betTotals.containsKey(key)) {
			betTotals.put(key, chipAmount);
		} else {
			betTotals.put(key, (Integer) betTotals.get(key) + chipAmount);
		}

		chipTotal = (Integer) betTotals.get(key);

		// Popup sits above the chip and reaches right of it; e.g. cellWidth 60, cellHeight 34,
		// chip at (200, 100) gives left 160, top 49, right 260, bottom 100 - 34/6 = 95.
		float x = hitX - cellWidth / 1.5f;
		float y = hitY - cellHeight * 1.5f;
		int w = cellWidth;
		int h = cellHeight;
		totalRect.set(x, y, hitX + w, hitY - h / 6);

		showTotal = true;
		invalidate();

		// The handler is created on the calling thread, so placeBet must run on a thread with a
		// Looper, such as the UI thread.
		Handler handler = new Handler();

		// The popup is hidden again one second later by ResetRunnable.
		handler.postDelayed(new ResetRunnable(this), 1000);

		// totalBet was already raised by placeBet before this call, so the host sees the new
		// total.
		game.setBetTotal(totalBet);
	}

	/**
	 * Divisor of the screen height that gives the base text size, used by both drawLabel and
	 * initView.
	 */
	static final float DD = 22.0f;
	/**
	 * Pixels added to the vertical centre, which moves the label baseline down.
	 */
	static final int textCenterAdjust = 5;

	/**
	 * Draws a bold white label centered in rect. The text size is pxToSp(screen height / DD) plus
	 * a per-density offset; unlisted densities use the base size.
	 */
	private void drawLabel(String label, Canvas canvas, RectF rect,
			Boolean rotate180) {
		int hPixels = game.getScreenMetrics().heightPixels;
		DisplayMetrics metrics = new DisplayMetrics();
		game.getWindowManager().getDefaultDisplay().getMetrics(metrics);

		Paint labelPaint = new Paint();
		GameManager.getCurrentActivity();
		// Example: a 1080-pixel-high screen gives pxToSp(1080 / 22 = 49.09...) before any density
		// offset.
		float som = BaseGameActivity.pxToSp(hPixels / DD);

		// Offsets: HIGH +3, MEDIUM and LOW +2, XHIGH +12, 480 dpi +21, 640 dpi +32, any other
		// density none.
		switch (getResources().getDisplayMetrics().densityDpi) {
		case DisplayMetrics.DENSITY_HIGH:
			som += 3;
			labelPaint.setTextSize(som);

			break;
		case DisplayMetrics.DENSITY_MEDIUM:
			som = som + 2;
			labelPaint.setTextSize(som);

			break;
		case DisplayMetrics.DENSITY_XHIGH:
			som = som + 12;
			labelPaint.setTextSize(som);

			break;
		case 480:
			som = som + 21;
			labelPaint.setTextSize(som);

			break;
		case 640:
			som = som + 32;
			labelPaint.setTextSize(som);

			break;
		case DisplayMetrics.DENSITY_LOW:
			som = som + 2;
			labelPaint.setTextSize(som);

			break;
		default:
			labelPaint.setTextSize(som);
			break;
		}

		labelPaint.setColor(Color.WHITE);
		labelPaint.setTextAlign(Paint.Align.CENTER);
		labelPaint.setTypeface(Typeface.DEFAULT_BOLD);

		// breakText counts the characters that fit the rect width; the centred range below cuts
		// the rest evenly, e.g. "13-24" with room for 3 gives start 1, end 4 and draws "3-2".
		int w = labelPaint.breakText(label, true, (int) rect.width(), null);
		int start = (label.length() - w) / 2, end = start + w;
		if (rotate180) {
			canvas.save();
			canvas.rotate(180, rect.width(), rect.height());
			canvas.restore();
		}

		// Text align is CENTER, so the x coordinate is the middle of the drawn substring.
		canvas.drawText(label, start, end, (int) rect.centerX(), (int) rect
				.centerY() + textCenterAdjust, labelPaint);
	}

	/**
	 * True when the last confirmed round held a bet whose key equals group and whose numbers
	 * include number. Reads backupBetTotals, not the live bets, so it reflects what was wagered on
	 * the spin being shown.
	 */
	private boolean isNumberInGroup(String group, int number) {
		boolean result = false;

		for (Object obj : backupBetTotals.keySet()) {
			String key = obj.toString();

			// Only keys still holding a positive amount count, so a bet undone to zero before
			// confirming does not highlight.
			if ((Integer) backupBetTotals.get(key) > 0) {
				if (key.equalsIgnoreCase(group)) {
					// Keys are numbers joined by ';', so splitting gives the covered numbers;
					// parseInt works because every key placeBet builds holds only digits and ';'.
					String[] numbers = key.split(";");

					for (int i = 0; i < numbers.length; i++) {
						if (number == Integer.parseInt(numbers[i])) {
							result = true;
							return result;
						}
					}
				}
			}
		}

		return result;
	}

	/**
	 * Returns the index of the first hitAreas rectangle that contains the point, edges included,
	 * or 1000, and sets hitCenter to that rectangle's centre. The index meaning comes from the
	 * order onDraw adds rectangles.
	 */
	private int getOutsideBetAt(int hitX, int hitY) {
		int area = 1000;

		// onDraw rebuilds hitAreas on every frame. The loop stops at the first match.
		for (int i = 0; i < hitAreas.size(); i++) {
			if ((hitX >= (int) ((RectF) hitAreas.get(i)).left)
					&& (hitX <= (int) ((RectF) hitAreas.get(i)).right)
					&& (hitY >= (int) ((RectF) hitAreas.get(i)).top)
					&& (hitY <= (int) ((RectF) hitAreas.get(i)).bottom)) {
				area = i;
				int tenRowCube = (int) ((RectF) hitAreas.get(i)).left;
				hitCenterX = tenRowCube
						+ (((int) ((RectF) hitAreas.get(i)).right - (int) ((RectF) hitAreas
								.get(i)).left) / 2);
				tenRowCube = (int) ((RectF) hitAreas.get(i)).top;
				hitCenterY = tenRowCube
						+ (((int) ((RectF) hitAreas.get(i)).bottom - (int) ((RectF) hitAreas
								.get(i)).top) / 2);

				break;
			}
		}

		BaseGameActivity context = BaseGameActivity.getInstance();
		String firstRow = "";
		String secondRow = "";
		String thirdRow = "";
		String tenRow = "";
		String twentyRow = "";
		String thirtyRow = "";
		String fifthRow = "";
		String eightRow = "";

		if (area == 4) {
			tenRow = context.getString(R.string.roulette_chan);
		}

		if (area == 5) {
			twentyRow = context.getString(R.string.roulette_do);
		}

		if (area == 6) {
			thirtyRow = context.getString(R.string.roulette_den);
		}

		if (area == 7) {
			fifthRow = context.getString(R.string.roulette_le);
		}

		if (area == 9) {
			String prefix = context.getString(R.string.roulette_cot);
			firstRow = prefix + " 3";
		}

		if (area == 10) {
			String prefix = context.getString(R.string.roulette_cot);
			secondRow = prefix + " 2";
		}

		if (area == 11) {
			String prefix = context.getString(R.string.roulette_cot);
			thirdRow = prefix + " 1";
		}

		return area;
	}

	/**
	 * Street bet: probes the top-centre of each top-row cell (slots 0-11) and returns that column
	 * index, or 800. placeBet turns column c into the street (c+1)*3, (c+1)*3-1, (c+1)*3-2; e.g. c
	 * = 0 gives 3, 2, 1.
	 */
	private int getTopEdgeBetAt(int hitX, int hitY) {
		ArrayList xCoords = new ArrayList();
		ArrayList yCoords = new ArrayList();
		ArrayList numbers = new ArrayList();

		for (int i = 0; i < 12; i++) {
			xCoords.add(cellRects[i].left + cellWidth / 2);
			yCoords.add(cellRects[i].top);
			numbers.add(i);
		}

		for (int i = 0; i < xCoords.size(); i++) {
			int deltaX = hitX - (Integer) xCoords.get(i);
			int deltaY = hitY - (Integer) yCoords.get(i);
			int range = 11;

			// The four quadrant clauses together accept exactly |deltaX| <= range and |deltaY| <=
			// range, a square box around the probe point; e.g. deltas (-11, 5) pass and (12, 0)
			// fail. The other probe helpers use the same test with their own tolerance.
			if (((deltaX >= -range && deltaY >= -range && deltaX <= 0 && deltaY <= 0)
					|| (deltaX <= range && deltaY <= range && deltaX >= 0 && deltaY >= 0)
					|| (deltaX >= -range && deltaY <= range && deltaX <= 0 && deltaY >= 0) || (deltaX <= range
					&& deltaY >= -range && deltaX >= 0 && deltaY <= 0))) {
				hitCenterX = (Integer) xCoords.get(i);
				hitCenterY = (Integer) yCoords.get(i);

				return (Integer) numbers.get(i);
			}
		}

		return 800;
	}

	/**
	 * Zero split: probes the left edge of the first cell in each row, at top + cellWidth/2, and
	 * returns the number in that cell (3, 2 or 1 for top, middle and bottom rows), or 500.
	 */
	private int getColumnBetAt(int hitX, int hitY) {
		ArrayList xCoords = new ArrayList();
		ArrayList yCoords = new ArrayList();
		ArrayList numbers = new ArrayList();

		xCoords.add(cellRects[0].left);
		xCoords.add(cellRects[12].left);
		xCoords.add(cellRects[24].left);

		yCoords.add(cellRects[0].top + cellWidth / 2);
		yCoords.add(cellRects[12].top + cellWidth / 2);
		yCoords.add(cellRects[24].top + cellWidth / 2);

		numbers.add(3);
		numbers.add(2);
		numbers.add(1);

		for (int i = 0; i < xCoords.size(); i++) {
			int deltaX = hitX - (Integer) xCoords.get(i);
			int deltaY = hitY - (Integer) yCoords.get(i);
			// A tolerance of 8 gives a 17-pixel square, the smallest box of the probe helpers.
			int tolerance = 8;

			if (((deltaX >= -tolerance && deltaY >= -tolerance && deltaX <= 0 && deltaY <= 0)
					|| (deltaX <= tolerance && deltaY <= tolerance
							&& deltaX >= 0 && deltaY >= 0)
					|| (deltaX >= -tolerance && deltaY <= tolerance
							&& deltaX <= 0 && deltaY >= 0) || (deltaX <= tolerance
					&& deltaY >= -tolerance && deltaX >= 0 && deltaY <= 0))) {
				hitCenterX = (Integer) xCoords.get(i);
				hitCenterY = (Integer) yCoords.get(i);

				return (Integer) numbers.get(i);
			}
		}

		return 500;
	}

	/**
	 * Corner bet: probes the top-left corner of the middle- and bottom-row cells except their
	 * first column (slots 13-23 and 25-35), each a point where four cells meet. It returns i - 13,
	 * the slot above-left of that corner (0-10 or 12-22), or 400; placeBet then takes slots n,
	 * n+1, n+12 and n+13.
	 */
	private int getMidCellAt(int hitX, int hitY) {
		ArrayList xCoords = new ArrayList();
		ArrayList yCoords = new ArrayList();
		ArrayList numbers = new ArrayList();

		for (int i = 13; i < 24; i++) {
			xCoords.add(cellRects[i].left);
			yCoords.add(cellRects[i].top);
			// Example: i = 13 gives n = 0, and cellNumbers[0], [1], [12], [13] are 3, 6, 2, 5, the
			// four cells around that corner.
			numbers.add(i - 13);
		}

		for (int i = 25; i < 36; i++) {
			xCoords.add(cellRects[i].left);
			yCoords.add(cellRects[i].top);
			numbers.add(i - 13);
		}

		for (int i = 0; i < xCoords.size(); i++) {
			int deltaX = hitX - (Integer) xCoords.get(i);
			int deltaY = hitY - (Integer) yCoords.get(i);
			// This 31-pixel box is the widest inside test, and placeBet checks it first, so it
			// wins where it overlaps the street and split zones.
			int tolerance = 15;

			if (((deltaX >= -tolerance && deltaY >= -tolerance && deltaX <= 0 && deltaY <= 0)
					|| (deltaX <= tolerance && deltaY <= tolerance
							&& deltaX >= 0 && deltaY >= 0)
					|| (deltaX >= -tolerance && deltaY <= tolerance
							&& deltaX <= 0 && deltaY >= 0) || (deltaX <= tolerance
					&& deltaY >= -tolerance && deltaX >= 0 && deltaY <= 0))) {
				hitCenterX = (Integer) xCoords.get(i);
				hitCenterY = (Integer) yCoords.get(i);

				return (Integer) numbers.get(i);
			}
		}

		return 400;
	}

	/**
	 * Zero trio: probes the bottom-left corners of slot 0 (number 3) and slot 12 (number 2), which
	 * lie on the border with the zero area. Returns 0 for the 0-3-2 junction, 1 for 0-2-1, or 600.
	 */
	private int getCornerBetAt(int hitX, int hitY) {
		ArrayList xCoords = new ArrayList();
		ArrayList yCoords = new ArrayList();
		ArrayList numbers = new ArrayList();

		xCoords.add(cellRects[0].left);
		xCoords.add(cellRects[12].left);

		yCoords.add(cellRects[0].bottom);
		yCoords.add(cellRects[12].bottom);

		numbers.add(0);
		numbers.add(1);

		for (int i = 0; i < xCoords.size(); i++) {
			int deltaX = hitX - (Integer) xCoords.get(i);
			int deltaY = hitY - (Integer) yCoords.get(i);
			int tolerance = 12;

			if (((deltaX >= -tolerance && deltaY >= -tolerance && deltaX <= 0 && deltaY <= 0)
					|| (deltaX <= tolerance && deltaY <= tolerance
							&& deltaX >= 0 && deltaY >= 0)
					|| (deltaX >= -tolerance && deltaY <= tolerance
							&& deltaX <= 0 && deltaY >= 0) || (deltaX <= tolerance
					&& deltaY >= -tolerance && deltaX >= 0 && deltaY <= 0))) {
				hitCenterX = (Integer) xCoords.get(i);
				hitCenterY = (Integer) yCoords.get(i);

				return (Integer) numbers.get(i);
			}
		}

		return 600;
	}

	/**
	 * Split between horizontal neighbours: probes the midpoint of the left edge of each cell
	 * outside the first column and returns its slot i, or 201; placeBet pairs cellNumbers[i-1]
	 * with cellNumbers[i]. Leaving out slots 0, 12 and 24 keeps i-1 in the same row; e.g. i = 1
	 * gives 3 and 6.
	 */
	private int getCellNumberNear(int hitX, int hitY) {
		ArrayList xCoords = new ArrayList();
		ArrayList yCoords = new ArrayList();
		ArrayList numbers = new ArrayList();

		for (int i = 1; i < 12; i++) {
			xCoords.add(cellRects[i].left);
			yCoords.add(cellRects[i].top + cellHeight / 2);
			numbers.add(i);
		}

		for (int i = 13; i < 24; i++) {
			xCoords.add(cellRects[i].left);
			yCoords.add(cellRects[i].top + cellHeight / 2);
			numbers.add(i);
		}

		for (int i = 25; i < 36; i++) {
			xCoords.add(cellRects[i].left);
			yCoords.add(cellRects[i].top + cellHeight / 2);
			numbers.add(i);
		}

		for (int i = 0; i < xCoords.size(); i++) {
			int deltaX = hitX - (Integer) xCoords.get(i);
			int deltaY = hitY - (Integer) yCoords.get(i);
			int range = 11;

			if (((deltaX >= -range && deltaY >= -range && deltaX <= 0 && deltaY <= 0)
					|| (deltaX <= range && deltaY <= range && deltaX >= 0 && deltaY >= 0)
					|| (deltaX >= -range && deltaY <= range && deltaX <= 0 && deltaY >= 0) || (deltaX <= range
					&& deltaY >= -range && deltaX >= 0 && deltaY <= 0))) {
				hitCenterX = (Integer) xCoords.get(i);
				hitCenterY = (Integer) yCoords.get(i);

				return (Integer) numbers.get(i);
			}
		}

		return 201;
	}

	/**
	 * Split between vertical neighbours: probes the bottom-centre of each cell in the top two rows
	 * (slots 0-23) and returns slot i, or 202; placeBet pairs cellNumbers[i] with
	 * cellNumbers[i+12], the cell below. E.g. i = 0 gives 3 and 2. The bottom row is left out
	 * because nothing lies beneath it.
	 */
	private int getBottomEdgeBetAt(int hitX, int hitY) {
		ArrayList xCoords = new ArrayList();
		ArrayList yCoords = new ArrayList();
		ArrayList numbers = new ArrayList();

		for (int i = 0; i < 12; i++) {
			xCoords.add(cellRects[i].left + cellWidth / 2);
			yCoords.add(cellRects[i].bottom);
			numbers.add(i);
		}

		for (int i = 12; i < 24; i++) {
			xCoords.add(cellRects[i].left + cellWidth / 2);
			yCoords.add(cellRects[i].bottom);
			numbers.add(i);
		}

		for (int i = 0; i < xCoords.size(); i++) {
			int deltaX = hitX - (Integer) xCoords.get(i);
			int deltaY = hitY - (Integer) yCoords.get(i);
			int range = 11;

			if (((deltaX >= -range && deltaY >= -range && deltaX <= 0 && deltaY <= 0)
					|| (deltaX <= range && deltaY <= range && deltaX >= 0 && deltaY >= 0)
					|| (deltaX >= -range && deltaY <= range && deltaX <= 0 && deltaY >= 0) || (deltaX <= range
					&& deltaY >= -range && deltaX >= 0 && deltaY <= 0))) {
				hitCenterX = (Integer) xCoords.get(i);
				hitCenterY = (Integer) yCoords.get(i);
				return (Integer) numbers.get(i);
			}
		}

		return 202;
	}

	/**
	 * Extra stroke width for highlight outlines so they cover the normal white borders.
	 */
	static final int strokeFudge = 2;

	/**
	 * One-time setup shared by the constructors: chip tables, popup bitmap, text size and the
	 * outside-bet groups. Cell geometry is left to onSizeChanged.
	 */
	private void initView() {
		// Needed for onDraw to be called on this View.
		setWillNotDraw(false);

		if (Build.VERSION.SDK_INT > 10) {
			// Draws this view with a software layer on API 11 and later.
			setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		}

		// Chip denominations in ascending order; addChip matches a bet's amount against these to
		// pick the bitmap.
		chipValues[0] = 1;
		chipValues[1] = 5;
		chipValues[2] = 50;
		chipValues[3] = 100;
		chipValues[4] = 500;
		chipValues[5] = 2000;
		chipValues[6] = 5000;
		chipValues[7] = 20000;
		chipValues[8] = 50000;
		chipValues[9] = 100000;

		chipDrawableIds[0] = R.drawable.xu1_3;
		chipDrawableIds[1] = R.drawable.xu2_3;
		chipDrawableIds[2] = R.drawable.xu3_3;
		chipDrawableIds[3] = R.drawable.xu4_3;
		chipDrawableIds[4] = R.drawable.xu5_3;
		chipDrawableIds[5] = R.drawable.xu6_3;
		chipDrawableIds[6] = R.drawable.xu7_3;
		chipDrawableIds[7] = R.drawable.xu8_3;
		chipDrawableIds[8] = R.drawable.xu9_3;
		chipDrawableIds[9] = R.drawable.xu10_3;

		// Decoded once here and recycled by releaseBitmap.
		popupBitmap = BitmapFactory.decodeResource(getResources(),
				R.drawable.ro_pop_up);
		paint.setColor(Color.BLACK);
		int aHpixels = getContext().getResources().getDisplayMetrics().heightPixels;
		int bestDimenion = aHpixels;

		{
			GameManager.getCurrentActivity();
			float size = BaseGameActivity.pxToSp(bestDimenion / DD);

			// Offsets here: HIGH +3, MEDIUM and LOW +2, XHIGH +12, 480 dpi +19, any other density
			// none.
			switch (getResources().getDisplayMetrics().densityDpi) {
			case DisplayMetrics.DENSITY_HIGH:
				paint.setTextSize(size + 3);

				break;
			case DisplayMetrics.DENSITY_MEDIUM:
				paint.setTextSize(size + 2);

				break;
			case DisplayMetrics.DENSITY_XHIGH:
				paint.setTextSize(size + 12);

				break;
			case 480:
				paint.setTextSize(size + 19);

				break;
			case DisplayMetrics.DENSITY_LOW:
				paint.setTextSize(size + 2);

				break;
			default:
				paint.setTextSize(size);
				break;
			}
		}

		// Added in hitAreas order: three dozens, then 1-18, even, red, black, odd, 19-36, then the
		// columns for the top, middle and bottom rows. Each string must equal the key placeBet
		// uses for that area, or isNumberInGroup will not match it.
		betGroups.add("1;2;3;4;5;6;7;8;9;10;11;12");
		betGroups.add("13;14;15;16;17;18;19;20;21;22;23;24");
		betGroups.add("25;26;27;28;29;30;31;32;33;34;35;36");
		betGroups.add("1;2;3;4;5;6;7;8;9;10;11;12;13;14;15;16;17;18");
		betGroups.add("2;4;6;8;10;12;14;16;18;20;22;24;26;28;30;32;34;36");
		betGroups.add("1;3;5;7;9;12;14;16;18;19;21;23;25;27;30;32;34;36");
		betGroups.add("2;4;6;8;10;11;13;15;17;20;22;24;26;28;29;31;33;35");
		betGroups.add("1;3;5;7;9;11;13;15;17;19;21;23;25;27;29;31;33;35");
		betGroups.add("19;20;21;22;23;24;25;26;27;28;29;30;31;32;33;34;35;36");
		betGroups.add("3;6;9;12;15;18;21;24;27;30;33;36");
		betGroups.add("2;5;8;11;14;17;20;23;26;29;32;35");
		betGroups.add("1;4;7;10;13;16;19;22;25;28;31;34");

		invalidate();
	}

	/**
	 * Maps a tap to one bet and books it. Zones are tried in a fixed order: corner, street, zero
	 * trio, horizontal-neighbour split, vertical split, zero split, outside areas, then straight
	 * number; the first match wins, so edge zones beat the cell interiors they overlap. Each
	 * branch checks funds, adds numbers to selectedNumbers and highlightedNumbers, raises
	 * totalBet, updates the host balance and calls addChip. Every path, refused or unmatched too,
	 * returns the live selectedNumbers list.
	 */
	public final ArrayList placeBet(int hitX, int hitY, int amount) {

		// Posted on every call, including refused and unmatched taps.
		new Handler().postDelayed(new ClearRunnable(this), 1000L);

		ArrayList result = selectedNumbers;

		// Drops any result highlight as soon as a new bet is attempted.
		highlightedNumber = 100;

		// Each helper is called twice; the second call returns the same index and writes the same
		// hitCenter again.
		if (getMidCellAt(hitX, hitY) < 400) {
			int cellNumber = getMidCellAt(hitX, hitY);
			unitCount = 4;
			// Gioi han dat cuoc
			if (GameManager.getInstance().getCoins() < totalBet + unitCount
					* amount
					* multiplier) {
				// Reached when coins < totalBet + cost; e.g. coins 1000, totalBet 700, a 100 chip
				// on a corner: 700 + 4 * 100 * 1 = 1100 > 1000, so the bet is refused and no bet
				// state changes. The literal "Gold" in the message is replaced by
				// LQ.getBrandName().
				this.game.showNotice(this.game.getString(R.string.c3_rl_error1)
						.replace("Gold", LQ.getBrandName()));

				return result;
			}

			// Order: the slot above-left of the corner, its right neighbour, then the two slots
			// below them.
			selectedNumbers.add(cellNumbers[cellNumber]);
			selectedNumbers.add(cellNumbers[cellNumber + 1]);
			selectedNumbers.add(cellNumbers[cellNumber + 12]);
			selectedNumbers.add(cellNumbers[cellNumber + 1 + 12]);

			highlightedNumbers.add(cellNumbers[cellNumber]);
			highlightedNumbers.add(cellNumbers[cellNumber + 1]);
			highlightedNumbers.add(cellNumbers[cellNumber + 12]);
			highlightedNumbers.add(cellNumbers[cellNumber + 1 + 12]);

			chipAmount = amount;

			// Key lists the four numbers in the order added, e.g. "3;6;2;5", so the same corner
			// always maps to the same betTotals entry.
			String key = "" + cellNumbers[cellNumber] + ";"
					+ cellNumbers[cellNumber + 1] + ";"
					+ cellNumbers[cellNumber + 12] + ";"
					+ cellNumbers[cellNumber + 1 + 12];
			// Example: a 100 chip on a corner adds 4 * 100 * 1 = 400 to totalBet, while betTotals
			// receives 100 for each of the four numbers.
			totalBet += unitCount * amount * multiplier;

			// The coin count itself is not lowered here; the shown balance is always coins minus
			// the running totalBet.
			this.game.setBalance(GameManager.getInstance().getCoins()
					- totalBet);

			// hitCenter holds the corner point set by getMidCellAt, so the chip lands on the
			// junction.
			addChip(amount, hitCenterX, hitCenterY, key);
			invalidate();

			return result;
		}

		if (getTopEdgeBetAt(hitX, hitY) < 800) {
			int cellNumber = getTopEdgeBetAt(hitX, hitY);
			unitCount = 3;
			// Gioi han dat cuoc
			if (GameManager.getInstance().getCoins() < totalBet + unitCount
					* amount
					* multiplier) {
				this.game.showNotice(this.game.getString(R.string.c3_rl_error1)
						.replace("Gold", LQ.getBrandName()));

				return result;
			}

			// Street numbers from the column index; e.g. cellNumber 4 gives 15, 14, 13.
			selectedNumbers.add((cellNumber + 1) * 3);
			selectedNumbers.add((cellNumber + 1) * 3 - 1);
			selectedNumbers.add((cellNumber + 1) * 3 - 2);

			highlightedNumbers.add((cellNumber + 1) * 3);
			highlightedNumbers.add((cellNumber + 1) * 3 - 1);
			highlightedNumbers.add((cellNumber + 1) * 3 - 2);

			chipAmount = amount;

			String key = "" + ((cellNumber + 1) * 3) + ";"
					+ ((cellNumber + 1) * 3 - 1) + ";"
					+ ((cellNumber + 1) * 3 - 2);
			totalBet += unitCount * amount * multiplier;

			this.game.setBalance(GameManager.getInstance().getCoins()
					- totalBet);

			addChip(amount, hitCenterX, hitCenterY, key);
			invalidate();

			return result;
		}

		if (getCornerBetAt(hitX, hitY) < 600) {
			int cellNumber = getCornerBetAt(hitX, hitY);
			unitCount = 3;
			// Gioi han dat cuoc
			if (GameManager.getInstance().getCoins() < totalBet + unitCount
					* amount
					* multiplier) {
				this.game.showNotice(this.game.getString(R.string.c3_rl_error1)
						.replace("Gold", LQ.getBrandName()));

				return result;
			}

			// getCornerBetAt only returns 0 or 1 below 600, so one of the two blocks below always
			// sets the key.
			String key = null;

			if (cellNumber == 0) {
				selectedNumbers.add(0);
				selectedNumbers.add(3);
				selectedNumbers.add(2);

				highlightedNumbers.add(0);
				highlightedNumbers.add(3);
				highlightedNumbers.add(2);

				key = "0;3;2";
			}

			if (cellNumber == 1) {
				selectedNumbers.add(0);
				selectedNumbers.add(2);
				selectedNumbers.add(1);

				highlightedNumbers.add(0);
				highlightedNumbers.add(2);
				highlightedNumbers.add(1);

				key = "0;2;1";
			}

			// Both zero-trio keys include 0, so the zero outline is drawn from now on.
			zeroSelected = true;

			chipAmount = amount;
			totalBet += unitCount * amount * multiplier;

			this.game.setBalance(GameManager.getInstance().getCoins()
					- totalBet);

			addChip(amount, hitCenterX, hitCenterY, key);
			invalidate();

			return result;
		}

		// Checked after the zero trio, so a tap on the 0-3-2 or 0-2-1 junctions books the trio and
		// not a split.
		if (getCellNumberNear(hitX, hitY) < 201) {
			int cellNumber = getCellNumberNear(hitX, hitY);
			unitCount = 2;
			// Gioi han dat cuoc
			if (GameManager.getInstance().getCoins() < totalBet + unitCount
					* amount
					* multiplier) {
				this.game.showNotice(this.game.getString(R.string.c3_rl_error1)
						.replace("Gold", LQ.getBrandName()));

				return result;
			}

			// Example: slot 13 pairs cellNumbers[12] = 2 with cellNumbers[13] = 5.
			selectedNumbers.add(cellNumbers[cellNumber - 1]);
			selectedNumbers.add(cellNumbers[cellNumber]);

			highlightedNumbers.add(cellNumbers[cellNumber - 1]);
			highlightedNumbers.add(cellNumbers[cellNumber]);

			chipAmount = amount;

			String key = "" + cellNumbers[cellNumber - 1] + ";"
					+ cellNumbers[cellNumber];
			totalBet += unitCount * amount * multiplier;

			this.game.setBalance(GameManager.getInstance().getCoins()
					- totalBet);

			addChip(amount, hitCenterX, hitCenterY, key);
			invalidate();

			return result;
		}

		if (getBottomEdgeBetAt(hitX, hitY) < 202) {
			int cellNumber = getBottomEdgeBetAt(hitX, hitY);
			unitCount = 2;
			// Gioi han dat cuoc
			if (GameManager.getInstance().getCoins() < totalBet + unitCount
					* amount
					* multiplier) {
				this.game.showNotice(this.game.getString(R.string.c3_rl_error1)
						.replace("Gold", LQ.getBrandName()));

				return result;
			}

			// Example: slot 12 pairs cellNumbers[12] = 2 with cellNumbers[24] = 1.
			selectedNumbers.add(cellNumbers[cellNumber]);
			selectedNumbers.add(cellNumbers[cellNumber + 12]);

			highlightedNumbers.add(cellNumbers[cellNumber]);
			highlightedNumbers.add(cellNumbers[cellNumber + 12]);

			chipAmount = amount;

			String key = "" + cellNumbers[cellNumber] + ";"
					+ cellNumbers[cellNumber + 12];
			totalBet += unitCount * amount * multiplier;

			this.game.setBalance(GameManager.getInstance().getCoins()
					- totalBet);

			addChip(amount, hitCenterX, hitCenterY, key);
			invalidate();

			return result;
		}

		if (getColumnBetAt(hitX, hitY) < 500) {
			int column = getColumnBetAt(hitX, hitY);
			unitCount = 2;
			// Gioi han dat cuoc
			if (GameManager.getInstance().getCoins() < totalBet + unitCount
					* amount
					* multiplier) {
				this.game.showNotice(this.game.getString(R.string.c3_rl_error1)
						.replace("Gold", LQ.getBrandName()));

				return result;
			}

			// column is the number in the probed cell, 3, 2 or 1, so the pair is 0 with that
			// number.
			selectedNumbers.add(0);
			selectedNumbers.add(column);

			highlightedNumbers.add(0);
			highlightedNumbers.add(column);

			zeroSelected = true;

			chipAmount = amount;

			// Example keys: "0;3", "0;2", "0;1".
			String key = "0" + ";" + column;
			totalBet += unitCount * amount * multiplier;

			this.game.setBalance(GameManager.getInstance().getCoins()
					- totalBet);

			addChip(amount, hitCenterX, hitCenterY, key);
			invalidate();

			return result;
		}

		// Outside areas are tested before straight numbers, although their rectangles lie outside
		// the 36 cells except for zero.
		if (getOutsideBetAt(hitX, hitY) < 1000) {
			int area = getOutsideBetAt(hitX, hitY);

			//
			// First twelve
			//
			if (area == 0) {
				// A dozen covers 12 numbers, so a 100 chip costs 1200 at multiplier 1.
				unitCount = 12;
				// Gioi han dat cuoc
				if (GameManager.getInstance().getCoins() < totalBet
						+ unitCount
						* amount
						* multiplier) {
					this.game.showNotice(this.game.getString(R.string.c3_rl_error1).replace("Gold", LQ.getBrandName()));

					return selectedNumbers;
				}

				// Adds 1 to 12.
				for (int i = 0; i < 12; i++) {
					selectedNumbers.add(i + 1);
					highlightedNumbers.add(i + 1);
				}

				chipAmount = amount;
				totalBet += unitCount * amount * multiplier;

				this.game.setBalance(GameManager.getInstance().getCoins()
						- totalBet);

				addChip(amount, hitCenterX, hitCenterY,
						"1;2;3;4;5;6;7;8;9;10;11;12");
				invalidate();

				return selectedNumbers;
			}

			//
			// Second twelve
			//
			if (area == 1) {
				unitCount = 12;
				// Gioi han dat cuoc
				if (GameManager.getInstance().getCoins() < totalBet
						+ unitCount
						* amount
						* multiplier) {
					this.game.showNotice(this.game.getString(R.string.c3_rl_error1).replace("Gold", LQ.getBrandName()));

					return selectedNumbers;
				}

				// Adds 13 to 24.
				for (int i = 12; i < 24; i++) {
					selectedNumbers.add(i + 1);
					highlightedNumbers.add(i + 1);
				}

				chipAmount = amount;
				totalBet += unitCount * amount * multiplier;

				this.game.setBalance(GameManager.getInstance().getCoins()
						- totalBet);

				addChip(amount, hitCenterX, hitCenterY,
						"13;14;15;16;17;18;19;20;21;22;23;24");
				invalidate();

				return selectedNumbers;
			}

			//
			// Third twelve
			//
			if (area == 2) {
				unitCount = 12;
				// Gioi han dat cuoc
				if (GameManager.getInstance().getCoins() < totalBet
						+ unitCount
						* amount
						* multiplier) {
					this.game.showNotice(this.game.getString(R.string.c3_rl_error1).replace("Gold", LQ.getBrandName()));

					return selectedNumbers;
				}

				// Adds 25 to 36.
				for (int i = 24; i < 36; i++) {
					selectedNumbers.add(i + 1);
					highlightedNumbers.add(i + 1);
				}

				chipAmount = amount;
				totalBet += unitCount * amount * multiplier;

				this.game.setBalance(GameManager.getInstance().getCoins()
						- totalBet);

				addChip(amount, hitCenterX, hitCenterY,
						"25;26;27;28;29;30;31;32;33;34;35;36");
				invalidate();

				return selectedNumbers;
			}

			//
			// 1 to 18
			//
			if (area == 3) {
				// Even-money areas cover 18 numbers, so a 100 chip costs 1800 at multiplier 1.
				unitCount = 18;
				// Gioi han dat cuoc
				if (GameManager.getInstance().getCoins() < totalBet
						+ unitCount
						* amount
						* multiplier) {
					this.game.showNotice(this.game.getString(R.string.c3_rl_error1).replace("Gold", LQ.getBrandName()));

					return selectedNumbers;
				}

				for (int i = 1; i < 19; i++) {
					selectedNumbers.add(i);
					highlightedNumbers.add(i);
				}

				chipAmount = amount;
				totalBet += unitCount * amount * multiplier;

				this.game.setBalance(GameManager.getInstance().getCoins()
						- totalBet);

				addChip(amount, hitCenterX, hitCenterY,
						"1;2;3;4;5;6;7;8;9;10;11;12;13;14;15;16;17;18");
				invalidate();

				return selectedNumbers;
			}

			//
			// Even numbers
			//
			if (area == 4) {
				unitCount = 18;
				// Gioi han dat cuoc
				if (GameManager.getInstance().getCoins() < totalBet
						+ unitCount
						* amount
						* multiplier) {
					this.game.showNotice(this.game.getString(R.string.c3_rl_error1).replace("Gold", LQ.getBrandName()));

					return selectedNumbers;
				}

				// Keeps i % 2 == 0 for i 1-36: 2, 4, ..., 36.
				for (int i = 1; i < 37; i++) {
					if (i % 2 == 0) {
						selectedNumbers.add(i);
						highlightedNumbers.add(i);
					}
				}

				chipAmount = amount;
				totalBet += unitCount * amount * multiplier;

				this.game.setBalance(GameManager.getInstance().getCoins()
						- totalBet);

				addChip(amount, hitCenterX, hitCenterY,
						"2;4;6;8;10;12;14;16;18;20;22;24;26;28;30;32;34;36");
				invalidate();

				return selectedNumbers;
			}

			//
			// Red numbers
			//
			if (area == 5) {
				unitCount = 18;
				// Gioi han dat cuoc
				if (GameManager.getInstance().getCoins() < totalBet
						+ unitCount
						* amount
						* multiplier) {
					this.game.showNotice(this.game.getString(R.string.c3_rl_error1).replace("Gold", LQ.getBrandName()));

					return selectedNumbers;
				}

				// The 18 red numbers, in the same order as the key below.
				for (int i = 0; i < redNumbers.length; i++) {
					selectedNumbers.add(redNumbers[i]);
					highlightedNumbers.add(redNumbers[i]);
				}

				chipAmount = amount;
				totalBet += unitCount * amount * multiplier;

				this.game.setBalance(GameManager.getInstance().getCoins()
						- totalBet);

				addChip(amount, hitCenterX, hitCenterY,
						"1;3;5;7;9;12;14;16;18;19;21;23;25;27;30;32;34;36");
				invalidate();

				return selectedNumbers;
			}

			//
			// Black numbers
			//
			if (area == 6) {
				unitCount = 18;
				// Gioi han dat cuoc
				if (GameManager.getInstance().getCoins() < totalBet
						+ unitCount
						* amount
						* multiplier) {
					this.game.showNotice(this.game.getString(R.string.c3_rl_error1).replace("Gold", LQ.getBrandName()));

					return selectedNumbers;
				}

				// The 18 black numbers, in the same order as the key below.
				for (int i = 0; i < blackNumbers.length; i++) {
					selectedNumbers.add(blackNumbers[i]);
					highlightedNumbers.add(blackNumbers[i]);
				}

				chipAmount = amount;
				totalBet += unitCount * amount * multiplier;

				this.game.setBalance(GameManager.getInstance().getCoins()
						- totalBet);

				addChip(amount, hitCenterX, hitCenterY,
						"2;4;6;8;10;11;13;15;17;20;22;24;26;28;29;31;33;35");
				invalidate();

				return selectedNumbers;
			}

			//
			// Odd numbers
			//
			if (area == 7) {
				unitCount = 18;
				// Gioi han dat cuoc
				if (GameManager.getInstance().getCoins() < totalBet
						+ unitCount
						* amount
						* multiplier) {
					this.game.showNotice(this.game.getString(R.string.c3_rl_error1).replace("Gold", LQ.getBrandName()));

					return selectedNumbers;
				}

				// i from 0 to 35 with i % 2 == 1 adds 1, 3, ..., 35, so 0 is excluded.
				for (int i = 0; i < 36; i++) {
					if (i % 2 == 1) {
						selectedNumbers.add(i);
						highlightedNumbers.add(i);
					}
				}

				chipAmount = amount;
				totalBet += unitCount * amount * multiplier;

				this.game.setBalance(GameManager.getInstance().getCoins()
						- totalBet);

				addChip(amount, hitCenterX, hitCenterY,
						"1;3;5;7;9;11;13;15;17;19;21;23;25;27;29;31;33;35");
				invalidate();

				return selectedNumbers;
			}

			//
			// 19 to 36
			//
			if (area == 8) {
				unitCount = 18;
				// Gioi han dat cuoc
				if (GameManager.getInstance().getCoins() < totalBet
						+ unitCount
						* amount
						* multiplier) {
					this.game.showNotice(this.game.getString(R.string.c3_rl_error1).replace("Gold", LQ.getBrandName()));

					return selectedNumbers;
				}

				// Adds 19 to 36.
				for (int i = 19; i < 37; i++) {
					selectedNumbers.add(i);
					highlightedNumbers.add(i);
				}

				chipAmount = amount;
				totalBet += unitCount * amount * multiplier;

				this.game.setBalance(GameManager.getInstance().getCoins()
						- totalBet);

				addChip(amount, hitCenterX, hitCenterY,
						"19;20;21;22;23;24;25;26;27;28;29;30;31;32;33;34;35;36");
				invalidate();

				return selectedNumbers;
			}

			//
			// Column 3
			//
			if (area == 9) {
				unitCount = 12;
				// Gioi han dat cuoc
				if (GameManager.getInstance().getCoins() < totalBet
						+ unitCount
						* amount
						* multiplier) {
					this.game.showNotice(this.game.getString(R.string.c3_rl_error1).replace("Gold", LQ.getBrandName()));

					return selectedNumbers;
				}

				// Area 9 is the column bet beside the top row: 3, 6, ..., 36.
				for (int i = 0; i < 12; i++) {
					selectedNumbers.add((i + 1) * 3);
					highlightedNumbers.add((i + 1) * 3);
				}

				chipAmount = amount;
				unitCount = 12;
				totalBet += unitCount * amount * multiplier;

				this.game.setBalance(GameManager.getInstance().getCoins()
						- totalBet);

				addChip(amount, hitCenterX, hitCenterY,
						"3;6;9;12;15;18;21;24;27;30;33;36");
				invalidate();

				return selectedNumbers;
			}

			//
			// Column 2
			//
			if (area == 10) {
				unitCount = 12;
				// Gioi han dat cuoc
				if (GameManager.getInstance().getCoins() < totalBet
						+ unitCount
						* amount
						* multiplier) {
					this.game.showNotice(this.game.getString(R.string.c3_rl_error1).replace("Gold", LQ.getBrandName()));

					return selectedNumbers;
				}

				for (int i = 0; i < 12; i++) {
					// Area 10 is beside the middle row: 2, 5, ..., 35.
					selectedNumbers.add((i + 1) * 3 - 1);
					highlightedNumbers.add((i + 1) * 3 - 1);
				}

				chipAmount = amount;
				totalBet += unitCount * amount * multiplier;

				this.game.setBalance(GameManager.getInstance().getCoins()
						- totalBet);

				addChip(amount, hitCenterX, hitCenterY,
						"2;5;8;11;14;17;20;23;26;29;32;35");
				invalidate();

				return selectedNumbers;
			}

			//
			// Column 1
			//
			if (area == 11) {
				unitCount = 12;
				// Gioi han dat cuoc
				if (GameManager.getInstance().getCoins() < totalBet
						+ unitCount
						* amount
						* multiplier) {
					this.
							game.showNotice(this.game.getString(R.string.c3_rl_error1).replace("Gold", LQ.getBrandName()));

					return selectedNumbers;
				}

				for (int i = 0; i < 12; i++) {
					// Area 11 is beside the bottom row: 1, 4, ..., 34.
					selectedNumbers.add((i + 1) * 3 - 2);
					highlightedNumbers.add((i + 1) * 3 - 2);
				}

				chipAmount = amount;
				totalBet += unitCount * amount * multiplier;

				this.game.setBalance(GameManager.getInstance().getCoins()
						- totalBet);

				addChip(amount, hitCenterX, hitCenterY,
						"1;4;7;10;13;16;19;22;25;28;31;34");
				invalidate();

				return selectedNumbers;
			}

			//
			// Zero
			//
			if (area == 12) {
				// Area 12 is the zero region r0, which onDraw adds last.
				unitCount = 1;
				// Gioi han dat cuoc
				if (GameManager.getInstance().getCoins() < totalBet
						+ unitCount
						* amount
						* multiplier) {
					this.game.showNotice(this.game.getString(R.string.c3_rl_error1).replace("Gold", LQ.getBrandName()));

					return selectedNumbers;
				}

				selectedNumbers.add(0);
				highlightedNumbers.add(0);
				zeroSelected = true;
				chipAmount = amount;
				totalBet += unitCount * amount * multiplier;

				this.game.setBalance(GameManager.getInstance().getCoins()
						- totalBet);

				addChip(amount, hitCenterX, hitCenterY, "0");
				invalidate();

				return selectedNumbers;
			}
		}

		// Straight bet, reached only when no edge or outside zone matched.
		if (findNumberAt(hitX, hitY) < 2000) {
			int cellNumber = findNumberAt(hitX, hitY);
			unitCount = 1;
			// Gioi han dat cuoc
			if (GameManager.getInstance().getCoins() < totalBet + unitCount
					* amount
					* multiplier) {
				this.game.showNotice(this.game.getString(R.string.c3_rl_error1)
						.replace("Gold", LQ.getBrandName()));

				return result;
			}

			selectedNumbers.add(cellNumber);

			highlightedNumbers.add(cellNumber);

			chipAmount = amount;

			// A straight bet's key is the bare number, e.g. "17".
			String key = "" + cellNumber + "";
			totalBet += unitCount * amount * multiplier;

			this.game.setBalance(GameManager.getInstance().getCoins()
					- totalBet);

			addChip(amount, hitCenterX, hitCenterY, key);
			invalidate();

			return result;
		}

		// No zone matched, so nothing is booked.
		return result;
	}

	/**
	 * Drops every pending bet and reports a zero bet total to the host. The confirm snapshot,
	 * highlightedNumbers and zeroSelected are left as they are.
	 */
	public final void clearBets() {
		chipSprites.clear();
		betTotals.clear();
		betHistory.clear();
		selectedNumbers.clear();
		totalBet = 0;

		game.setBetTotal(totalBet);

		invalidate();
	}

	/**
	 * Linear search over cells by printed number; returns the list index or 100 when absent.
	 */
	private int indexOfCell(int number) {
		for (int i = 0; i < cells.size(); i++) {
			if (((StrokedRect) cells.get(i)).depth == number) {
				return i;
			}
		}

		return 100;
	}

	/**
	 * 100 hides the result marks, 0 marks the zero area, 1-36 marks that cell and any outside area
	 * of the last confirmed round that holds it.
	 */
	public final void setHighlightedNumber(int number) {
		highlightedNumber = number;
		invalidate();
	}

	/**
	 * Reverses the newest chip: pops one sprite and one BetRecord, lowers totalBet by the record's
	 * full cost and its key by the per-number amount. Example: undoing a 100 corner takes 4 * 100
	 * * 1 = 400 from totalBet and 100 from its key. Numbers that bet added to selectedNumbers and
	 * highlightedNumbers stay.
	 */
	public final void undoBet() {
		if (!chipSprites.isEmpty()) {
			chipSprites.remove(chipSprites.size() - 1);

			BetRecord rec = (BetRecord) betHistory.pop();

			int value = rec.getAmount();
			String key = rec.getKey();
			int count = rec.getUnitCount();

			totalBet -= count * value * multiplier;

			if (betTotals.containsKey(key)) {
				betTotals.put(key, (Integer) betTotals.get(key) - value);
			}

			game.setBetTotal(totalBet);
			this.game.setBalance(GameManager.getInstance().getCoins()
					- totalBet);
			invalidate();
		} else {
			// With no chips left, any keys still in betTotals, including ones undone to zero, are
			// dropped.
			betTotals.clear();
		}
	}

	/**
	 * Turns the keyed bets into per-number stakes, sends them to the server and snapshots the
	 * bets. Example: "1" with 100 and "1;2" with 50 give per-number totals {1: 150, 2: 50}.
	 */
	public final void confirmBets() {
		ArrayList allNumbers = new ArrayList();
		ArrayList allAmounts = new ArrayList();
		HashMap eachBetTotal = new HashMap();

		for (Object obj : betTotals.keySet()) {
			String s = obj.toString();
			String[] numbers = s.split(";");

			// Each number of a key gets that key's full per-number amount, matching how placeBet
			// costed it.
			for (int i = 0; i < numbers.length; i++) {
				allNumbers.add(numbers[i]);
				allAmounts.add((Integer) betTotals.get(s));
			}
		}

		for (int i = 0; i < allNumbers.size(); i++) {
			if (!eachBetTotal.containsKey(allNumbers.get(i).toString())) {
				eachBetTotal.put(allNumbers.get(i).toString(),
						(Integer) allAmounts.get(i));
			} else {
				eachBetTotal
						.put(allNumbers.get(i).toString(),
								(Integer) eachBetTotal.get(allNumbers.get(i)
										.toString())
										+ (Integer) allAmounts.get(i));
			}
		}

		String s = "";
		String n = "";
		int total = 0;

		// HashMap order is unspecified, but s and n are built in the same pass, so the k-th amount
		// in s belongs to the k-th number in n; both end with ';', e.g. "150;50;" and "1;2;".
		for (Object obj : eachBetTotal.keySet()) {
			String key = obj.toString();
			if ((Integer) eachBetTotal.get(key) > 0) {
				// Once the running total reaches the coin count, each remaining number is skipped
				// with a notice instead of being sent.
				if (total >= GameManager.getInstance().getCoins()) {
					this.game.showNotice(this.game
							.getString(R.string.c3_rl_error1).replace("Gold",
									LQ.getBrandName()));

					continue;
				}

				s = s + (Integer) eachBetTotal.get(key) + ";";
				n = n + key + ";";
				// Summing per-number stakes times multiplier reproduces the bet costs: a 100
				// corner contributes 4 * 100.
				total += (Integer) eachBetTotal.get(key) * multiplier;
			}
		}

		if (total == 0) {
			this.game.showNotice(game.getString(R.string.c3_rl_error2));
		}

		// Spin, balance text and disabled buttons only change when the total fits the coin count.
		if (total <= GameManager.getInstance().getCoins()) {
			this.game.startSpin();
			this.game.balanceText.setText(MoneyFormat
					.format(GameManager.getInstance().getCoins() - total));
			this.game.resetLayout.setEnabled(false);
			this.game.undoLayout.setEnabled(false);
			this.game.spinLayout.setEnabled(false);
			// Standard clone of HashMap, ArrayList and Stack is shallow: the containers are new,
			// their Integer, sprite and BetRecord elements are shared.
			backupBetTotals = (HashMap) betTotals.clone();
			backupChipSprites = (ArrayList) chipSprites.clone();
			backupBetHistory = (Stack) betHistory.clone();
			backupSelectedNumbers = (ArrayList) selectedNumbers.clone();
			backupTotalBet = totalBet;

			// s carries the amounts and n the matching numbers, both ';'-separated.
			GameManager.sendRouletteAction(s, n);
		}
	}

	/**
	 * After this, popupBitmap has been recycled and is not to be drawn again.
	 */
	public final void releaseBitmap() {
		if (popupBitmap != null) {
			popupBitmap.recycle();
		}

		chipSprites.clear();
	}

	/**
	 * Puts back the bets from the last confirmBets, then empties the snapshot; the restored
	 * containers are fresh clones, so clearing the snapshot leaves them intact. Afterwards
	 * isNumberInGroup finds no keys, so outside-area result outlines stop. selectedNumbers becomes
	 * a new list, so lists returned earlier by placeBet no longer follow it.
	 */
	public final void restoreBets() {
		betTotals = (HashMap) backupBetTotals.clone();
		chipSprites = (ArrayList) backupChipSprites.clone();
		betHistory = (Stack) backupBetHistory.clone();
		selectedNumbers = (ArrayList) backupSelectedNumbers.clone();
		totalBet = backupTotalBet;
		backupTotalBet = 0;

		backupBetTotals.clear();
		backupChipSprites.clear();
		backupBetHistory.clear();
		backupSelectedNumbers.clear();

		invalidate();
	}

	/**
	 * Same as clearBets except that the host's bet total is not updated.
	 */
	public final void resetBets() {
		chipSprites.clear();
		betTotals.clear();
		betHistory.clear();
		selectedNumbers.clear();
		totalBet = 0;

		invalidate();
	}

	/**
	 * Paints in layers: zero area, grid and outside areas with their labels, number cells, cyan
	 * bet outlines, yellow result outlines, chips, then the total popup on top. It also rebuilds
	 * hitAreas, so outside-bet taps only work after a first draw.
	 */
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		// Cleared first so each frame leaves exactly 13 rectangles in the order placeBet and
		// betGroups expect.
		hitAreas.clear();

		// Draw zero area
		Paint boundaryPaint = new Paint();
		boundaryPaint.setStyle(Paint.Style.STROKE);
		boundaryPaint.setColor(Color.WHITE);
		boundaryPaint.setStrokeWidth(strokeWidth);

		// Outline left of the grid: top and bottom edges run from x = scaleHeight(34), the grid's
		// left edge, to scaleHeight(24), then two diagonals meet at scaleHeight(14) at mid height.
		// The side on the grid is not drawn, as the row borders cover it.
		int[][] polyPoints = new int[5][2];

		// Point 0
		GameManager.getCurrentActivity();
		polyPoints[0][0] = BaseGameActivity.scaleHeight(34);
		polyPoints[0][1] = BaseGameActivity.scaleHeight(64);

		// Point 1
		GameManager.getCurrentActivity();
		polyPoints[1][0] = BaseGameActivity.scaleHeight(24);
		polyPoints[1][1] = BaseGameActivity.scaleHeight(64);

		// Point 2
		GameManager.getCurrentActivity();
		polyPoints[2][0] = BaseGameActivity.scaleHeight(34);
		polyPoints[2][1] = BaseGameActivity.scaleHeight(64) + cellHeight * 3;

		// Point 3
		GameManager.getCurrentActivity();
		polyPoints[3][0] = BaseGameActivity.scaleHeight(24);
		polyPoints[3][1] = BaseGameActivity.scaleHeight(64) + cellHeight * 3;

		// Point 4
		GameManager.getCurrentActivity();
		polyPoints[4][0] = BaseGameActivity.scaleHeight(14);
		polyPoints[4][1] = BaseGameActivity.scaleHeight(64) + cellHeight * 3 / 2;

		GameManager.getCurrentActivity();
		float l = BaseGameActivity.scaleHeight(14);
		float t = BaseGameActivity.scaleHeight(64);
		float r = BaseGameActivity.scaleHeight(34);
		float b = BaseGameActivity.scaleHeight(64) + cellHeight * 3;
		// Bounding box of the zero outline, used for its label and as hit area 12.
		RectF r0 = new RectF(l, t, r, b);

		canvas.drawLine(polyPoints[0][0], polyPoints[0][1], polyPoints[1][0],
				polyPoints[1][1], boundaryPaint);
		canvas.drawLine(polyPoints[2][0], polyPoints[2][1], polyPoints[3][0],
				polyPoints[3][1], boundaryPaint);
		canvas.drawLine(polyPoints[3][0], polyPoints[3][1], polyPoints[4][0],
				polyPoints[4][1], boundaryPaint);
		canvas.drawLine(polyPoints[1][0], polyPoints[1][1], polyPoints[4][0],
				polyPoints[4][1], boundaryPaint);

		drawLabel("0", canvas, r0, true);

		// Draw number grid blocks
		for (int i = 0; i < 3; i++) {
			Paint rectPaint = new Paint();

			// Three blocks 4 columns wide, each spanning all three rows down to rowBottom + 2 *
			// cellHeight, the bottom of the third row.
			l = originX + (cellWidth * i) * 4;
			t = originY;
			r = (originX + (cellWidth) * 4) + (cellWidth * i) * 4;
			b = rowBottom + (cellHeight) * 2;

			RectF rect = new RectF(l, t, r, b);

			rectPaint.setStyle(Paint.Style.STROKE);
			rectPaint.setColor(Color.WHITE);
			rectPaint.setStrokeWidth(strokeWidth);

			canvas.drawRect(rect, rectPaint);
		}

		// Draw dozens
		for (int i = 0; i < 3; i++) {
			Paint rectPaint = new Paint();

			l = originX + (cellWidth * i) * 4;
			// Dozens row directly under the grid, one cellHeight tall; added as hit areas 0-2.
			t = rowBottom + (cellHeight) * 2;
			r = (originX + (cellWidth) * 4) + (cellWidth * i) * 4;
			b = rowBottom + (cellHeight) * 2 + cellHeight;

			RectF rect = new RectF(l, t, r, b);

			rectPaint.setStyle(Paint.Style.STROKE);
			rectPaint.setColor(Color.WHITE);
			rectPaint.setStrokeWidth(strokeWidth);

			canvas.drawRect(rect, rectPaint);

			hitAreas.add(rect);

			if (i == 0) {
				drawLabel("1-12", canvas, rect, false);
			} else if (i == 1) {
				drawLabel("13-24", canvas, rect, false);
			} else {
				drawLabel("25-36", canvas, rect, false);
			}
		}

		// Draw outside bets - collection
		for (int i = 0; i < 6; i++) {
			Paint rectPaint = new Paint();

			// Six areas two columns wide under the dozens, added as hit areas 3-8; i 2 and 3 get a
			// red and a black fill before the white stroke.
			l = originX + (cellWidth * i) * 2;
			t = rowBottom + (cellHeight) * 2 + cellHeight;
			r = (originX + cellWidth * 2) + (cellWidth * i) * 2;
			b = rowBottom + (cellHeight) * 2 + cellHeight + cellHeight;

			RectF rect = new RectF(l, t, r, b);

			hitAreas.add(rect);

			if (i == 2) {
				rectPaint.setStyle(Paint.Style.FILL);
				rectPaint.setColor(Color.RED);
				canvas.drawRect(rect, rectPaint);
			} else if (i == 3) {
				rectPaint.setStyle(Paint.Style.FILL);
				rectPaint.setColor(Color.BLACK);
				canvas.drawRect(rect, rectPaint);
			}

			rectPaint.setStyle(Paint.Style.STROKE);
			rectPaint.setColor(Color.WHITE);
			rectPaint.setStrokeWidth(strokeWidth);

			canvas.drawRect(rect, rectPaint);

			BaseGameActivity context = BaseGameActivity.getInstance();

			if (i == 0) {
				drawLabel("1-18", canvas, rect, false);
			} else if (i == 1) {
				drawLabel(context.getString(R.string.roulette_chan), canvas,
						rect, false);
			} else if (i == 2) {
				drawLabel(context.getString(R.string.roulette_do), canvas,
						rect, false);
			} else if (i == 3) {
				drawLabel(context.getString(R.string.roulette_den), canvas,
						rect, false);
			} else if (i == 4) {
				drawLabel(context.getString(R.string.roulette_le), canvas,
						rect, false);
			} else if (i == 5) {
				drawLabel("19-36", canvas, rect, false);
			}
		}

		// Draw row borders
		for (int i = 0; i < 3; i++) {
			Paint rectPaint = new Paint();

			// Outer border of each row across all 12 columns.
			int left = originX;
			int top = originY + cellHeight * i;
			int right = originX + cellWidth * 12;
			int bottom = rowBottom + cellHeight * i;

			Rect rect = new Rect(left, top, right, bottom);

			rectPaint.setStyle(Paint.Style.STROKE);
			rectPaint.setColor(Color.WHITE);
			rectPaint.setStrokeWidth(strokeWidth);

			canvas.drawRect(rect, rectPaint);
		}

		// Draw column bets
		for (int i = 0; i < 3; i++) {
			Paint rectPaint = new Paint();

			// Column bets sit right of column 12, 1.3 cells wide; e.g. cellWidth 60 gives 78 px.
			// Row 0 holds 3, 6, ..., so the labels run 3, 2, 1 from the top.
			l = originX + cellWidth * 12;
			t = originY + cellHeight * i;
			r = originX + cellWidth * 12 + (int) (1.3 * cellWidth);
			b = rowBottom + cellHeight * i;

			RectF rect = new RectF(l, t, r, b);

			rectPaint.setStyle(Paint.Style.STROKE);
			rectPaint.setColor(Color.WHITE);
			rectPaint.setStrokeWidth(strokeWidth);

			canvas.drawRect(rect, rectPaint);

			hitAreas.add(rect);

			BaseGameActivity context = BaseGameActivity.getInstance();

			if (i == 0) {
				String prefix = context.getString(R.string.roulette_cot);
				drawLabel(prefix + " 3", canvas, rect, true);
			} else if (i == 1) {
				String prefix = context.getString(R.string.roulette_cot);
				drawLabel(prefix + " 2", canvas, rect, true);
			} else {
				String prefix = context.getString(R.string.roulette_cot);
				drawLabel(prefix + " 1", canvas, rect, true);
			}
		}

		// Zero goes last as index 12, matching placeBet's zero area code.
		hitAreas.add(r0);

		// Draw number cells
		for (int i = 0; i < cells.size(); i++) {
			Paint cellPaint = new Paint();
			StrokedRect cell = (StrokedRect) cells.get(i);

			// visible false marks a black number (set in onSizeChanged); every other cell is
			// filled red.
			if (cell.visible) {
				cellPaint.setColor(Color.RED);
			} else {
				cellPaint.setColor(Color.BLACK);
			}

			cellPaint.setStyle(Paint.Style.FILL);

			// Each cell's own paint is reset to a white stroke on every frame before the border is
			// drawn.
			cell.paint.setStyle(Paint.Style.STROKE);
			cell.paint.setStrokeWidth(strokeWidth);
			cell.paint.setColor(Color.WHITE);

			canvas.drawRect(cell.bounds, cellPaint);
			canvas.drawRect(cell.bounds, cell.paint);

			// Label is the printed number, centred in the cell.
			drawLabel("" + cell.depth, canvas, cell.bounds,
					false);
		}

		// Draw highlighted cells
		if (!highlightedNumbers.isEmpty()) {
			for (int i = 0; i < highlightedNumbers.size(); i++) {
				if ((Integer) highlightedNumbers.get(i) != 0) {
					// Entries must be 1-36 here: indexOfCell returns 100 for anything else, which
					// is past the 36 cells.
					int idx = indexOfCell((Integer) highlightedNumbers.get(i));

					Paint cellPaint = new Paint();
					cellPaint.setStyle(Paint.Style.STROKE);
					cellPaint.setStrokeWidth(strokeWidth + strokeFudge);
					cellPaint.setColor(Color.CYAN);
					canvas.drawRect(((StrokedRect) cells.get(idx)).bounds, cellPaint);
				}
			}
		}

		if (highlightedNumber != 100) {
			if (highlightedNumber != 0) {
				for (int i = 0; i < cells.size(); i++) {
					if (((StrokedRect) cells.get(i)).depth == highlightedNumber) {
						Paint cellPaint = new Paint();
						cellPaint.setStyle(Paint.Style.STROKE);
						cellPaint.setStrokeWidth(strokeWidth + strokeFudge);
						cellPaint.setColor(Color.YELLOW);
						canvas.drawRect(((StrokedRect) cells.get(i)).bounds, cellPaint);

						break;
					}
				}

				// betGroups[i] and hitAreas[i] describe the same area for i 0-11, so an area with
				// a positive bet in the last confirmed round that contains the result is outlined.
				for (int i = 0; i < betGroups.size(); i++) {
					if (isNumberInGroup((String) betGroups.get(i),
							highlightedNumber)) {
						Paint groupPaint = new Paint();
						groupPaint.setStyle(Paint.Style.STROKE);
						groupPaint.setColor(Color.YELLOW);
						groupPaint.setStrokeWidth(strokeWidth + strokeFudge);
						canvas.drawRect((RectF) hitAreas.get(i), groupPaint);
					}
				}
			}
		}

		// Drawn for a zero result or whenever a bet covering zero has been placed.
		if (highlightedNumber == 0 || zeroSelected) {
			Paint zeroPaint = new Paint();
			zeroPaint.setStyle(Paint.Style.STROKE);
			zeroPaint.setColor(Color.YELLOW);
			zeroPaint.setStrokeWidth(strokeWidth + strokeFudge);

			int[][] polygonPoints = new int[5][2];

			// Point 0
			GameManager.getCurrentActivity();
			polygonPoints[0][0] = BaseGameActivity.scaleHeight(34);
			polygonPoints[0][1] = BaseGameActivity.scaleHeight(64);

			// Point 1
			GameManager.getCurrentActivity();
			polygonPoints[1][0] = BaseGameActivity.scaleHeight(24);
			polygonPoints[1][1] = BaseGameActivity.scaleHeight(64);

			// Point 2
			GameManager.getCurrentActivity();
			polygonPoints[2][0] = BaseGameActivity.scaleHeight(34);
			polygonPoints[2][1] = BaseGameActivity.scaleHeight(64) + cellHeight
					* 3;

			// Point 3
			GameManager.getCurrentActivity();
			polygonPoints[3][0] = BaseGameActivity.scaleHeight(24);
			polygonPoints[3][1] = BaseGameActivity.scaleHeight(64) + cellHeight
					* 3;

			// Point 4
			GameManager.getCurrentActivity();
			polygonPoints[4][0] = BaseGameActivity.scaleHeight(14);
			polygonPoints[4][1] = BaseGameActivity.scaleHeight(64) + cellHeight
					* 3 / 2;

			GameManager.getCurrentActivity();
			float ll = BaseGameActivity.scaleHeight(14);
			float tt = BaseGameActivity.scaleHeight(64);
			float rr = BaseGameActivity.scaleHeight(34);
			float bb = BaseGameActivity.scaleHeight(64) + cellHeight * 3;
			RectF rr0 = new RectF(ll, tt, rr, bb);

			canvas.drawLine(polygonPoints[0][0], polygonPoints[0][1],
					polygonPoints[1][0], polygonPoints[1][1], zeroPaint);
			canvas.drawLine(polygonPoints[2][0], polygonPoints[2][1],
					polygonPoints[3][0], polygonPoints[3][1], zeroPaint);
			canvas.drawLine(polygonPoints[3][0], polygonPoints[3][1],
					polygonPoints[4][0], polygonPoints[4][1], zeroPaint);
			canvas.drawLine(polygonPoints[1][0], polygonPoints[1][1],
					polygonPoints[4][0], polygonPoints[4][1], zeroPaint);

			drawLabel("0", canvas, rr0, true);
		}

		// Draw chips
		if (!chipSprites.isEmpty()) {
			for (int i = 0; i < chipSprites.size(); i++) {
				int w = ((BallState) chipSprites.get(i)).getBitmap().getWidth();
				int h = ((BallState) chipSprites.get(i)).getBitmap().getHeight();

				Bitmap bmp = ((BallState) chipSprites.get(i)).getBitmap();
				// Sprite positions are chip centres, so each bitmap is shifted by half its size.
				float cx = ((BallState) chipSprites.get(i)).getPosition().x
						- w / 2;
				float cy = ((BallState) chipSprites.get(i)).getPosition().y
						- h / 2;

				canvas.drawBitmap(bmp, cx, cy, null);
			}
		}

		// Draw total
		if (showTotal) {
			// chipTotal is the per-number amount under the last key used, not totalBet.
			String sTotal = MoneyFormat.format(chipTotal);
			canvas.drawBitmap(popupBitmap, null, totalRect, null);
			drawLabel(sTotal, canvas, totalRect, true);
		}
	}

	/**
	 * Every padding term in onSizeChanged is zero, so adjacent cells share edges.
	 */
	static final int cellPadding = 0;

	/**
	 * Lays out the grid from the new size and rebuilds cells, cellRects and cellNumbers. Columns
	 * are w/15 wide; e.g. w = 900 gives 60 px, so 12 columns span 720 px plus a 78 px column-bet
	 * strip.
	 */
	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		GameManager.getCurrentActivity();
		// Origin matches the zero outline's right edge in onDraw, so the zero area meets the grid.
		originX = BaseGameActivity.scaleHeight(34);

		GameManager.getCurrentActivity();
		originY = BaseGameActivity.scaleHeight(64);

		GameManager.getCurrentActivity();
		gridEndX = BaseGameActivity.scaleHeight(34) + w / 15;

		GameManager.getCurrentActivity();
		rowBottom = BaseGameActivity.scaleHeight(98);

		cellWidth = w / 15;
		GameManager.getCurrentActivity();
		// Row height is the distance from the grid top to rowBottom.
		cellHeight = BaseGameActivity.scaleHeight(98)
				- BaseGameActivity.scaleHeight(64);

		GameManager.getCurrentActivity();
		strokeWidth = BaseGameActivity.scaleHeight(2);

		StrokedRect sr = null;
		int depth = 0;

		// cells is rebuilt here on each size change. cellRects and cellNumbers are overwritten in
		// place.
		cells.clear();
		// Slot i goes to row i / 12 and column i % 12.
		for (int i = 0; i < cellIsRed.length; i++) {
			if (i < 12) {
				// Row 1
				sr = new StrokedRect(originX + cellWidth * i + cellPadding,
						originY + cellPadding, gridEndX + cellWidth * i
								- cellPadding * 2, rowBottom - cellPadding * 2);

				cellRects[i] = new Rect(originX + cellWidth * i + cellPadding,
						originY + cellPadding, gridEndX + cellWidth * i
								- cellPadding * 2, rowBottom - cellPadding * 2);

				// Top row: (i+1)*3 gives 3, 6, ..., 36.
				depth = (i + 1) * 3;

				cellNumbers[i] = depth;
				String text = "" + depth;
				sr.depth = depth;

				cells.add(sr);
			} else if (i < 24) {
				// Row 2
				sr = new StrokedRect(originX + cellWidth * (i - 12)
						+ cellPadding, originY + cellHeight + cellPadding,
						gridEndX + cellWidth * (i - 12) - cellPadding * 2,
						rowBottom + cellHeight - cellPadding * 2);

				cellRects[i] = new Rect(originX + cellWidth * (i - 12)
						+ cellPadding, originY + cellHeight + cellPadding,
						gridEndX + cellWidth * (i - 12) - cellPadding * 2,
						rowBottom + cellHeight - cellPadding * 2);

				// Middle row: 2, 5, ..., 35.
				depth = (i - 12 + 1) * 3 - 1;

				cellNumbers[i] = depth;
				String text = "" + depth;
				sr.depth = depth;

				cells.add(sr);
			} else if (i < 36) {
				// Row 3
				sr = new StrokedRect(originX + cellWidth * (i - 24)
						+ cellPadding, originY + (cellHeight * 2) + cellPadding,
						gridEndX + cellWidth * (i - 24) - cellPadding * 2,
						rowBottom + (cellHeight * 2) - cellPadding * 2);

				cellRects[i] = new Rect(originX + cellWidth * (i - 24)
						+ cellPadding, originY + (cellHeight * 2)
						+ cellPadding, gridEndX + cellWidth * (i - 24)
						- cellPadding * 2, rowBottom + (cellHeight * 2)
						- cellPadding * 2);

				// Bottom row: 1, 4, ..., 34.
				depth = (i - 24 + 1) * 3 - 2;

				cellNumbers[i] = depth;
				String text = "" + depth;
				sr.depth = depth;

				cells.add(sr);
			}

			// Black numbers get visible = false, which onDraw paints black.
			if (isBlackNumber(depth)) {
				sr.visible = false;
			}
		}

		super.onSizeChanged(w, h, oldw, oldh);
	}

	/**
	 * Linear scan of the 18 black numbers; 0 and numbers above 36 return false.
	 */
	private boolean isBlackNumber(int number) {
		boolean result = false;

		for (int i = 0; i < blackNumbers.length; i++) {
			if (number == blackNumbers[i]) {
				result = true;
				break;
			}
		}

		return result;
	}
}
