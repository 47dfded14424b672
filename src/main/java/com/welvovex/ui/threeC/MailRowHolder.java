/*
 * Groups the six views of one mail list row in package-visible fields; the constructor stores
 * nothing, ignoring its adapter argument.
 */
package com.welvovex.ui.threeC;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class MailRowHolder {
    
    TextView amountView;
    CheckBox checkBox;
    ImageView iconView;
    RelativeLayout rowLayout;
    TextView subtitleView;
    TextView titleView;

    public MailRowHolder(MailListAdapter adapter) {
    }
}
