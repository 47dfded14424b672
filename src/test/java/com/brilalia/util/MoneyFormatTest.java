/*
 * Checks both MoneyFormat.format overloads: an int comes back grouped with commas and keeps its
 * sign, and tagged text is cut down to the part for the current language code.
 */
package com.brilalia.util;

import com.zenvevan.LQ;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/** Money amounts grouped by thousands and server texts in the player's language. */
@RunWith(RobolectricTestRunner.class)
public class MoneyFormatTest {

	@Test
	public void amountsAreGroupedByThousands() {
		assertEquals("0", MoneyFormat.format(0));
		assertEquals("999", MoneyFormat.format(999));
		assertEquals("1,005,003", MoneyFormat.format(1005003));
		assertEquals("-1,500", MoneyFormat.format(-1500));
		// 2,000,000,000 is a ten-digit value just under Integer.MAX_VALUE, so it tests the top
		// group of an int.
		assertEquals("2,000,000,000", MoneyFormat.format(2000000000));
	}

	@Test
	public void taggedTextGivesThePlayersLanguageElseEnglishElseAsIs() {
		String text = "<en>Welcome</en><vi>Xin chào</vi>";
		// The static code is saved here and put back on the last line, so later tests see the
		// setting they started with.
		String language = LQ.languageCode;
		LQ.languageCode = "vi";
		assertEquals("Xin chào", MoneyFormat.format(text));
		LQ.languageCode = "en_US";
		assertEquals("Welcome", MoneyFormat.format(text));
		// The text has no la tag, so the English part is the fallback.
		LQ.languageCode = "la";
		assertEquals("Welcome", MoneyFormat.format(text));
		assertEquals("plain", MoneyFormat.format("plain"));
		LQ.languageCode = language;
	}
}
