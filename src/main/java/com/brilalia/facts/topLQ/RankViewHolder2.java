/*
 * Caches one row's views so RankAdapter2 can reuse them from a recycled row's tag.
 */
package com.brilalia.facts.topLQ;

import android.widget.ImageView;
import android.widget.TextView;

public final class RankViewHolder2{
	TextView rankText;
	ImageView avatarImage;
	ImageView rankImage;
	TextView nameText;
	TextView amountText;
	TextView markText;

	public RankViewHolder2(RankAdapter2 adapter) {}
}
