/*
 * Places card views in a parent layout and runs chained move animations that carry one view across
 * a row of targets. The screen size is read once from BaseGameActivity when the class loads, and
 * it sets every card size and margin; dpToPx converts through the current activity's display
 * metrics. animateViews and animateImages each start one TranslateAnimation whose listener, when
 * it finishes, calls the same method again with the next index, so a single call walks the whole
 * array. The arrange methods add each card to the given group, then set its margins and, when
 * scale is positive, its size.
 */
package com.brilalia.util;

import android.content.Context;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.welvovex.ui.langquat.BaseGameActivity;
import com.zenvevan.GameManager;

public final class CardDealer {

	/**
	 * Shared instance that getInstance creates lazily, without any locking.
	 */
	private static CardDealer instance;
	/**
	 * Pixel size of the display taken when the class initialises. Nothing in this class refreshes
	 * it, so later size or orientation changes are not seen here.
	 */
	private static int screenWidth;
	private static int screenHeight;

	static {
		screenWidth = BaseGameActivity.displayMetrics.widthPixels;
		screenHeight = BaseGameActivity.displayMetrics.heightPixels;
	}

	/**
	 * Converts dp to pixels with the density of GameManager's current activity, e.g. 10 dp at
	 * density 2.0 gives 20.0 px. Callers truncate the float result with an int cast.
	 */
	public static float dpToPx(final float f) {
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, f,
				GameManager.getCurrentActivity().getResources()
						.getDisplayMetrics());
	}

	public static CardDealer getInstance() {
		if (instance == null) {
			instance = new CardDealer();
		}
		return instance;
	}

	/**
	 * Slides view from its own place toward the screen position of views[index], offset by
	 * positions, over duration ms; the listener then moves on to index + 1 until the last entry.
	 * Before moving, the view's pending animation is cleared and the view is set INVISIBLE.
	 */
	public final void animateViews(final View view, final View[] views,
			final Context context, final int index, final int[] positions,
			final int duration) {
		view.clearAnimation();
		view.setVisibility(View.INVISIBLE);

		view.setVisibility(View.INVISIBLE);
		final int[] points = new int[2];

		views[index].getLocationOnScreen(points);

		// TranslateAnimation deltas are relative to the view's own spot, so positions is
		// subtracted as the starting origin: a target at (500, 300) with positions (100, 50) gives
		// a move of 400 right and 250 down.
		final int targetPositionX = points[0] - positions[0];
		final int targetPositionY = points[1] - positions[1];

		final TranslateAnimation translateAnimation = new TranslateAnimation(
				0.0F, targetPositionX, 0.0F, targetPositionY);
		translateAnimation.setDuration(duration);
		translateAnimation.setRepeatCount(0);
		// 1 is Animation.ZORDER_TOP, which draws the moving view above other content while it
		// runs.
		translateAnimation.setZAdjustment(1);
		// The listener keeps this call's arguments. When the animation ends, it reveals
		// views[index], then either hides view after the last index or starts the next step.
		translateAnimation.setAnimationListener(new ViewSequenceListener(this,
				views, index, view, context, positions, duration));
		view.startAnimation(translateAnimation);
	}

	/**
	 * Same chained move as animateViews, except that view is made VISIBLE for the trip and each
	 * image it reaches may get a new drawable from resources at the same index. resources must
	 * therefore be at least as long as images.
	 */
	public final void animateImages(final View view, final ImageView[] images,
			final Context context, final int index, final int[] positions,
			final int duration, final int[] resources) {
		view.setVisibility(View.VISIBLE);

		final int[] points = new int[2];

		images[index].getLocationOnScreen(points);

		final int targetPositionX = points[0] - positions[0];
		final int targetPositionY = points[1] - positions[1];

		final TranslateAnimation translateAnimation = new TranslateAnimation(
				0.0F, targetPositionX, 0.0F, targetPositionY);
		translateAnimation.setDuration(duration);
		translateAnimation.setRepeatCount(0);
		translateAnimation.setZAdjustment(1);
		translateAnimation.setAnimationListener(new ImageSequenceListener(this,
				images, index, resources, view, context, positions, duration));

		view.startAnimation(translateAnimation);
	}

	/**
	 * Adds each card to viewGroup in array order and sets overlap margins so that cards after the
	 * first are pulled left by a third of a card width and fan out. Card size comes from the
	 * screen, not from the width or height arguments. The margin casts need the parent to hand out
	 * LinearLayout.LayoutParams in addView, and addView throws for a card that already has a
	 * parent.
	 */
	public final void arrangeCards(final CardView[] cards,
			final ViewGroup viewGroup, final boolean flip, final boolean reveal,
			final float scale, final int width, final int height,
			final int overlap, final int delay) {
		int i = 0;
		final float dimmedAlpha = 0.8F;
		final int firstLeftMargin = (int) dpToPx(0);
		final int firstTopMargin = (int) dpToPx(0);
		final int layoutWidth = (int) dpToPx(height);
		final int layoutHeight = (int) dpToPx(0);
		// On a 1280 x 720 screen, cards are 1280 / 15 = 85 px wide and 720 / 8 + 720 / 60 = 90 +
		// 12 = 102 px tall.
		final int cardWidth = screenWidth / 15;
		final int cardHeight = (screenHeight / 8 + screenHeight / 60);

		while (true) {
			if (i > cards.length - 1) {
				break;
			}
			viewGroup.addView(cards[i]);

			// A card counts as first only when it goes into an empty group; if viewGroup already
			// had children, card 0 gets the overlap margin like the rest.
			if ((i == 0) && (viewGroup.getChildCount() == 1)) {
				if (firstLeftMargin != 0) {
					((LinearLayout.LayoutParams) cards[i].getLayoutParams()).leftMargin = firstLeftMargin;
				}
				if (firstTopMargin != 0) {
					((LinearLayout.LayoutParams) cards[i].getLayoutParams()).topMargin = firstTopMargin;
				}
			}

			else {
				if (layoutHeight != 0) {
					((LinearLayout.LayoutParams) cards[i].getLayoutParams()).topMargin = layoutHeight;
				}
				// layoutWidth is dpToPx(height), so any non-zero height turns the overlap on; with
				// an 85 px card the left margin is -(85 / 3) = -28 px.
				if (layoutWidth != 0) {
					((LinearLayout.LayoutParams) cards[i].getLayoutParams()).leftMargin = -(cardWidth / 3);
				}
			}

			// Sizes are forced only when scale is positive; otherwise the card keeps the params
			// that addView gave it.
			if (scale > 0.0F) {
				final ViewGroup.LayoutParams cardLayoutParams = cards[i]
						.getLayoutParams();

				cardLayoutParams.width = cardWidth;
				cardLayoutParams.height = cardHeight;
				cards[i].setLayoutParams(cardLayoutParams);
			}
			if (cards[i].isFlipped()) {
				final CardView obtainedCard = cards[i];

				final AlphaAnimation alphaAnimation = new AlphaAnimation(dimmedAlpha, dimmedAlpha);
				alphaAnimation.setDuration(0L);
				alphaAnimation.setFillAfter(true);
				obtainedCard.startAnimation(alphaAnimation);
				final int sdkVersion = Build.VERSION.SDK_INT;
			}
			i++;
		}
		// Setting margin fields directly on the params does not request a layout, so one request
		// is made after all cards are placed.
		viewGroup.requestLayout();
	}

	/**
	 * Lays cards out in three rows inside a RelativeLayout: indexes 0 to 2 on the first row, 3 to
	 * 7 on the second and 8 to 12 on the third, while cards from index 13 on get no margins.
	 * Margins are set only while the screen-derived top and dpToPx(height) are non-zero.
	 */
	public final void arrangeCardsRelative(final CardView[] cards,
			final ViewGroup viewGroup, final boolean flip, final boolean reveal,
			final float scale, final int width, final int height,
			final int xOffset, final int yOffset, final int scrollViewWidth) {
		dpToPx(width);
		final int AVATAR_HEIGHT = (int) (dpToPx(xOffset));
		final int AVATAR_WIDTH = (int) (dpToPx(yOffset));
		final int SCROLLVIEW_WIDTH = (int) (dpToPx(height));
		final int SCROLLVIEW_HEIGHT = (int) (dpToPx(scrollViewWidth));
		// On a 1280 x 720 screen, POSITION_LEFT = 12800 / 47 = 272, POSITION_TOP = 22320 / 100 =
		// 223 and CARD_OFFSET = (1280 / 7) / 4 = 182 / 4 = 45, so each card sits 3 * 45 = 135 px
		// right of the one before.
		final int POSITION_LEFT = (screenWidth * 10) / 47;
		final int POSITION_TOP = (screenHeight * 31) / 100;
		final int CARD_INTERVAL_WIDTH = (screenWidth / 7);
		final int CARD_HEIGHT_INTERVAL_5 = (screenHeight / 27) * 5;
		final int CARD_HEIGHT_INTERVAL_1 = screenHeight / 45;
		// Row pitch on a 720 px screen is (720 / 27) * 5 + 720 / 45 = 26 * 5 + 16 = 146 px, so the
		// rows start at 223, 369 and 515.
		final int CARD_HEIGHT_INTERVAL = CARD_HEIGHT_INTERVAL_5
				+ CARD_HEIGHT_INTERVAL_1;

		final int CARD_OFFSET = CARD_INTERVAL_WIDTH / 4;

		for (int i = 0; i <= cards.length - 1; i++) {

			viewGroup.addView(cards[i]);

			// set margin
			if (i < 3) {
				if (POSITION_TOP != 0) {
					((RelativeLayout.LayoutParams) cards[i].getLayoutParams()).topMargin = POSITION_TOP;
				}
				if (SCROLLVIEW_WIDTH != 0) {
					((RelativeLayout.LayoutParams) cards[i].getLayoutParams()).leftMargin = POSITION_LEFT
							+ ((i * 3) * ((CARD_OFFSET)));
				}
			} else if (i < 8) { // second row
				if (POSITION_TOP != 0) {
					((RelativeLayout.LayoutParams) cards[i].getLayoutParams()).topMargin = POSITION_TOP
							+ CARD_HEIGHT_INTERVAL;
				}
				// Subtracting the row's first index restarts each row at POSITION_LEFT, so index 5
				// gets 272 + 2 * 135 = 542.
				if (SCROLLVIEW_WIDTH != 0) {
					((RelativeLayout.LayoutParams) cards[i].getLayoutParams()).leftMargin = POSITION_LEFT
							+ (((i - 3) * 3) * CARD_OFFSET);
				}
			} else if (i < 13) { // third row
				if (POSITION_TOP != 0) {
					((RelativeLayout.LayoutParams) cards[i].getLayoutParams()).topMargin = POSITION_TOP
							+ (2 * CARD_HEIGHT_INTERVAL);
				}
				if (SCROLLVIEW_WIDTH != 0) {
					((RelativeLayout.LayoutParams) cards[i].getLayoutParams()).leftMargin = POSITION_LEFT
							+ (((i - 8) * 3) * CARD_OFFSET);
				}
			}

			if (scale > 0.0F) {
				final ViewGroup.LayoutParams cardLayoutParams = cards[i]
						.getLayoutParams();
				// On a 1280 x 720 screen, each card becomes 1280 / 8 + 1280 / 50 = 160 + 25 = 185
				// px wide and (720 / 28) * 8 = 25 * 8 = 200 px tall.
				if (screenWidth > 0) {
					cardLayoutParams.width = screenWidth / 8 + screenWidth / 50;
					cardLayoutParams.height = ((screenHeight / 28) * 8);
				}
				cards[i].setLayoutParams(cardLayoutParams);
			}
		}
		viewGroup.requestLayout();
	}

	/**
	 * Same three-row layout as arrangeCardsRelative, except that the first row starts one step
	 * further right at (i + 1) * 3 * CARD_OFFSET. On 1280 x 720 its cards sit at 407, 542 and 677
	 * instead of 272, 407 and 542.
	 */
	public final void arrangeCardsRelativeShifted(final CardView[] cards,
			final ViewGroup viewGroup, final boolean flip, final boolean reveal,
			final float scale, final int width, final int height,
			final int xOffset, final int yOffset, final int scrollViewWidth) {
		dpToPx(width);
		final int AVATAR_HEIGHT = (int) (dpToPx(xOffset));
		final int AVATAR_WIDTH = (int) (dpToPx(yOffset));
		final int SCROLLVIEW_WIDTH = (int) (dpToPx(height));
		final int SCROLLVIEW_HEIGHT = (int) (dpToPx(scrollViewWidth));
		final int POSITION_LEFT = (screenWidth * 10) / 47;
		final int POSITION_TOP = (screenHeight * 31) / 100;
		final int CARD_INTERVAL_WIDTH = (screenWidth / 7);
		final int CARD_HEIGHT_INTERVAL_5 = (screenHeight / 27) * 5;
		final int CARD_HEIGHT_INTERVAL_1 = screenHeight / 45;
		final int CARD_HEIGHT_INTERVAL = CARD_HEIGHT_INTERVAL_5
				+ CARD_HEIGHT_INTERVAL_1;

		final int CARD_OFFSET = CARD_INTERVAL_WIDTH / 4;

		for (int i = 0; i <= cards.length - 1; i++) {

			viewGroup.addView(cards[i]);

			// set margin
			if (i < 3) {
				if (POSITION_TOP != 0) {
					((RelativeLayout.LayoutParams) cards[i].getLayoutParams()).topMargin = POSITION_TOP;
				}
				if (SCROLLVIEW_WIDTH != 0) {
					((RelativeLayout.LayoutParams) cards[i].getLayoutParams()).leftMargin = POSITION_LEFT
							+ ((i + 1) * 3 * (CARD_OFFSET));
				}
			} else if (i < 8) { // second row
				if (POSITION_TOP != 0) {
					((RelativeLayout.LayoutParams) cards[i].getLayoutParams()).topMargin = POSITION_TOP
							+ CARD_HEIGHT_INTERVAL;
				}
				if (SCROLLVIEW_WIDTH != 0) {
					((RelativeLayout.LayoutParams) cards[i].getLayoutParams()).leftMargin = POSITION_LEFT
							+ (((i - 3) * 3) * CARD_OFFSET);
				}
			} else if (i < 13) { // third row
				if (POSITION_TOP != 0) {
					((RelativeLayout.LayoutParams) cards[i].getLayoutParams()).topMargin = POSITION_TOP
							+ (2 * CARD_HEIGHT_INTERVAL);
				}
				if (SCROLLVIEW_WIDTH != 0) {
					((RelativeLayout.LayoutParams) cards[i].getLayoutParams()).leftMargin = POSITION_LEFT
							+ (((i - 8) * 3) * CARD_OFFSET);
				}
			}

			if (scale > 0.0F) {
				final ViewGroup.LayoutParams cardLayoutParams = cards[i]
						.getLayoutParams();
				if (screenWidth > 0) {
					cardLayoutParams.width = screenWidth / 8 + screenWidth / 50;
					cardLayoutParams.height = ((screenHeight / 28) * 8);
				}
				cards[i].setLayoutParams(cardLayoutParams);
			}
		}
		viewGroup.requestLayout();
	}

}
