/*
 * Caches the views of one ranking row, so TopRankAdapter finds them once per inflate and reads
 * them back from the row's tag.
 */
package com.welvovex.ui.dautruong;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class RankViewHolder {
	

	TextView rankTop ;
	ImageView avatar;
	TextView nameText;
	TextView rankOther;
	ImageView trophy;
	TextView goldText ;
	TextView markText;
	RelativeLayout container;

	public RankViewHolder(TopRankAdapter adapter) {
	}
	
}
