/*
 * Holds one winner row's three text views, stored as that row's tag.
 */
package com.brilalia.facts.xoso;

import android.widget.TextView;

public final class XoSoRowHolder {
	TextView nameView;
	TextView amountView;
	TextView dateView;

	public XoSoRowHolder(XoSoCaoThuAdapter adapter) {
	}
}
