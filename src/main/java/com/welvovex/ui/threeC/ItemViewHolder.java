/*
 * Caches the row views of CardItemAdapter so recycled rows skip findViewById; container is only
 * set for the non-dautruong layout.
 */
package com.welvovex.ui.threeC;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class ItemViewHolder
{
  TextView coin;
  LinearLayout container;
  ImageView icon;
  TextView name;
  RelativeLayout root;

  public ItemViewHolder(CardItemAdapter adapter) {}
}
