/*
 * Gives pixel sizes for the table layout by matching the cached screen width and height against a
 * fixed list; the checks run top to bottom and the first match wins. The argument matters only in
 * getTableTopMargin, which returns it unchanged for an unlisted screen; every other getter ignores
 * it.
 */
package com.brilalia.game.binh;

import com.welvovex.ui.langquat.BaseGameActivity;

/**
 * Sizes keyed to exact screen dimensions, read from the screen metrics when the class is first
 * used; a screen not listed falls to each getter's default branch.
 */
public final class ScreenSizeConfig {
	private static int screenWidth = BaseGameActivity.displayMetrics.widthPixels;
	private static int screenHeight = BaseGameActivity.displayMetrics.heightPixels;

	/**
	 * Starts from 65, which is returned for 320x240 and any unlisted screen; 800x480 gives 90, and
	 * a width of 1024 gives 100 at any height.
	 */
	public static int getCardWidth(int currentSize) {
		currentSize = 65;
		if ((screenWidth == 320) && (screenHeight == 240)) {
			return currentSize;
		}
		if ((screenWidth == 480) && (screenHeight == 320)) {
			currentSize = 60;
		} else if ((screenWidth == 800) && (screenHeight == 480)) {
			currentSize = 90;
		} else if ((screenWidth == 1280) && (screenHeight == 720)) {
			currentSize = 85;
		} else if ((screenWidth == 1280) && (screenHeight == 800)) {
			currentSize = 95;
		} else if (screenWidth == 1024) {
			System.out.println("detechWidth ==> " + screenWidth);
			currentSize = 100;
		}
		return currentSize;
	}

	/**
	 * Returns a negative value: -30 for 320x240, 480x320 and unlisted screens, -55 for 800x480,
	 * and -45 for both 1280 screens and width 1024.
	 */
	public static int getCardOverlap(int currentSize) {
		currentSize = -30;
		if ((screenWidth == 320) && (screenHeight == 240)) {
			return currentSize;
		}
		if ((screenWidth == 480) && (screenHeight == 320)) {
			return currentSize;
		}
		if ((screenWidth == 800) && (screenHeight == 480)) {
			currentSize = -55;
		} else if ((screenWidth == 1280) && (screenHeight == 720)) {
			currentSize = -45;
		} else if ((screenWidth == 1280) && (screenHeight == 800)) {
			currentSize = -45;
		} else if (screenWidth == 1024) {
			currentSize = -45;
		}
		return currentSize;
	}

	/**
	 * The 800x480 test accepts any width of 800 or more at height 480, so 1280x480 gets 65; width
	 * 1024 at another height gets 250, and unlisted screens get 45.
	 */
	public static int getCardHeight(int currentSize) {
		System.out.println("detechWidth ==> " + screenWidth);
		System.out.println("detechHeight ==> " + screenHeight);
		if ((screenWidth == 320) && (screenHeight == 240)) {
			currentSize = 55;
		} else if ((screenWidth == 480) && (screenHeight == 320)) {
			currentSize = 50;
		} else if ((screenWidth >= 800) && (screenHeight == 480)) {
			currentSize = 65;
		} else if ((screenWidth == 1280) && (screenHeight == 720)) {
			System.out.println("size 1280");
			currentSize = 72;
		} else if ((screenWidth == 1280) && (screenHeight == 800)) {
			System.out.println("size 1280 && 800");
			currentSize = 70;
		} else if (screenWidth == 1024) {
			System.out.println("detechWidthSize ==> " + screenWidth);
			currentSize = 250;
		} else {
			currentSize = 45;
		}
		return currentSize;
	}

	/**
	 * Uses the same check order as getCardHeight: 800x480 gives 60, 1280x800 gives 90, width 1024
	 * gives 80 and an unlisted screen gets 45.
	 */
	public static int getSeatWidth(int currentSize) {
		if ((screenWidth == 320) && (screenHeight == 240)) {
			currentSize = 43;
		} else if ((screenWidth == 480) && (screenHeight == 320)) {
			currentSize = 40;
		} else if ((screenWidth >= 800) && (screenHeight == 480)) {
			currentSize = 60;
		} else if ((screenWidth == 1280) && (screenHeight == 720)) {
			currentSize = 70;
		} else if ((screenWidth == 1280) && (screenHeight == 800)) {
			System.out.println("size 1280");
			currentSize = 90;
		} else if (screenWidth == 1024) {
			currentSize = 80;
		} else {
			currentSize = 45;
		}
		return currentSize;
	}

	/**
	 * There is no default branch, so 1024x600 returns 165 but 1920x1080 returns the caller's
	 * argument.
	 */
	public static int getTableTopMargin(int currentSize) {
		if ((screenWidth == 320) && (screenHeight == 240)) {
			currentSize = 115;
		} else if ((screenWidth == 480) && (screenHeight == 320)) {
			currentSize = 105;
		} else if ((screenWidth >= 800) && (screenHeight == 480)) {
			currentSize = 100;
		} else if ((screenWidth == 1280) && (screenHeight == 720)) {
			currentSize = 110;
		} else if ((screenWidth == 1280) && (screenHeight == 800)) {
			System.out.println("size 1280");
			currentSize = 250;
		} else if (screenWidth == 1024) {
			currentSize = 165;
		}
		return currentSize;
	}

	/**
	 * 320x240 gives 57, 800x480 gives 62 and 1280x720 gives 72; an unlisted screen gets 50.
	 */
	public static int getCardSpacing(int currentSize) {
		if ((screenWidth == 320) && (screenHeight == 240)) {
			currentSize = 57;
		} else if ((screenWidth == 480) && (screenHeight == 320)) {
			currentSize = 54;
		} else if ((screenWidth >= 800) && (screenHeight == 480)) {
			currentSize = 62;
		} else if ((screenWidth == 1280) && (screenHeight == 720)) {
			currentSize = 72;
		} else if ((screenWidth == 1280) && (screenHeight == 800)) {
			System.out.println("size 1280");
			currentSize = 105;
		} else if (screenWidth == 1024) {
			currentSize = 95;
		} else {
			currentSize = 50;
		}
		return currentSize;
	}

	/**
	 * The 1280x800 branch assigns nothing, so it keeps the starting 240; an unlisted screen gets
	 * 170.
	 */
	public static int getHandSpacing(int currentSize) {
		currentSize = 240;
		if ((screenWidth == 320) && (screenHeight == 240)) {
			currentSize = 95;
		} else if ((screenWidth == 480) && (screenHeight == 320)) {
			currentSize = 100;
		} else if ((screenWidth >= 800) && (screenHeight == 480)) {
			currentSize = 110;
		} else if ((screenWidth == 1280) && (screenHeight == 720)) {
			currentSize = 130;
		} else if ((screenWidth == 1280) && (screenHeight == 800)) {
			System.out.println("size 1280");
		} else if (screenWidth == 1024) {
			currentSize = 200;
		} else {
			currentSize = 170;
		}
		return currentSize;
	}

	/**
	 * Font sizes run from 16 for 320x240 up to 37 for width 1024; an unlisted screen gets 24.
	 */
	public static int getFontSize(int currentSize) {
		if ((screenWidth == 320) && (screenHeight == 240)) {
			currentSize = 16;
		} else if ((screenWidth == 480) && (screenHeight == 320)) {
			currentSize = 18;
		} else if ((screenWidth >= 800) && (screenHeight == 480)) {
			currentSize = 20;
		} else if ((screenWidth == 1280) && (screenHeight == 720)) {
			currentSize = 22;
		} else if ((screenWidth == 1280) && (screenHeight == 800)) {
			currentSize = 28;
		} else if (screenWidth == 1024) {
			currentSize = 37;
		} else {
			currentSize = 24;
		}
		return currentSize;
	}
}
