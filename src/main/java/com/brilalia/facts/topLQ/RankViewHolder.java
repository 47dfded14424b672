/*
 * Holds one ranking row's five child views so RankAdapter looks them up only once.
 */
package com.brilalia.facts.topLQ;

import android.widget.ImageView;
import android.widget.TextView;

public final class RankViewHolder {
	TextView rankText;
	ImageView avatar;
	ImageView rankImage;
	TextView nameText;
	TextView scoreText;

	public RankViewHolder(RankAdapter adapter) {}
}
