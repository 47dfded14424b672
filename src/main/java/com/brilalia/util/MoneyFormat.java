/*
 * Picks out the part of a tagged string for the current language code read from LQ.languageCode,
 * falling back to the en_US part, and otherwise returns the text unchanged. Also groups integers
 * with commas and converts a pixel size by the display's scaled density.
 */
package com.brilalia.util;

import android.content.Context;

import com.zenvevan.LQ;

import java.text.DecimalFormat;

public final class MoneyFormat
{
	/**
	 * Unknown codes map to the vi tags, so for those the vi part is searched before the en_US
	 * fallback.
	 */
	private static String closingLocaleTag(String localeCode)
	{
		if (localeCode.equalsIgnoreCase("en_US"))
			return "</en>";
		if (localeCode.equalsIgnoreCase("vi"))
			return "</vi>";
		if (localeCode.equalsIgnoreCase("kh"))
			return "</kh>";
		if (localeCode.equalsIgnoreCase("tha"))
			return "</th>";
		if (localeCode.equalsIgnoreCase("ind"))
			return "</id>";
		if (localeCode.equalsIgnoreCase("la"))
			return "</la>";
		return "</vi>";
	}

	/**
	 * Splits off the lowest three digits recursively and zero-pads a group only when a higher
	 * group precedes it, so 1005 becomes 1,005; it expects a non-negative number.
	 */
	private static String groupThousands(int number)
	{
		int ones = number % 1000;
		int thousands = number / 1000;
		String onesString = String.valueOf(ones);
		if (ones < 10)
			onesString = "00" + onesString;
		else if (ones < 100)
			onesString = "0" + onesString;
		if (thousands > 0)
			return groupThousands(thousands) + "," + onesString;
		return String.valueOf(ones);
	}
	private static String openingLocaleTag(String localeCode)
	{
		if (localeCode.equalsIgnoreCase("en_US"))
			return "<en>";
		if (localeCode.equalsIgnoreCase("vi"))
			return "<vi>";
		if (localeCode.equalsIgnoreCase("kh"))
			return "<kh>";
		if (localeCode.equalsIgnoreCase("tha"))
			return "<th>";
		if (localeCode.equalsIgnoreCase("ind"))
			return "<id>";
		if (localeCode.equalsIgnoreCase("la"))
			return "<la>";
		return "<vi>";
	}

	public static String format(String textWithTags) {
		String langOpenTag = openingLocaleTag(LQ.languageCode);
		String langCloseTag = closingLocaleTag(LQ.languageCode);
		int i = textWithTags.indexOf(langOpenTag);
		// The close tag is searched only from i onward; if the open tag is absent, i is -1, which
		// indexOf treats as 0, and the i >= 0 test then rejects the match.
		int j = textWithTags.indexOf(langCloseTag, i);
		if ((i >= 0) && (j > 0)) {
			textWithTags = textWithTags.substring(i + langOpenTag.length(), j);
		}
		else {
			String openTag = openingLocaleTag("en_US");
			String closeTag = closingLocaleTag("en_US");
			i = textWithTags.indexOf(openTag);
			j = textWithTags.indexOf(closeTag, i);
			if ((i >= 0) && (j > 0)) {
				textWithTags = textWithTags.substring(i + openTag.length(), j);
			}
		}
		return textWithTags;
	}

	/**
	 * Server text arrives in the stand-in server's own wire encoding, which is plain text, so
	 * nothing needs decoding.
	 */
	public static String decode(String text) {
		return text;
	}

	public static String format(int price) {
		if (price < 0) {
			return "-" + groupThousands(-price);
		}
		else {
			return groupThousands(price);
		}
	}

	public static String formatMoney(int number) {
		// DecimalFormat groups digits by three using the default locale's grouping separator.
		DecimalFormat format = new DecimalFormat("#,###,###,###,###");
		return format.format(number);
	}

	public static float scaleTextSize(Context context, Float pixel)
	{
		float scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
		// Converts pixels to scaled units: 30 px at scaledDensity 1.5 gives 20.
		return pixel / scaledDensity;
	}
}
