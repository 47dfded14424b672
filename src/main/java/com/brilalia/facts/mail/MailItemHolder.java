/*
 * Holds one mail row's checkbox and four text views; the constructor ignores its adapter argument.
 */
package com.brilalia.facts.mail;

import android.widget.CheckBox;
import android.widget.TextView;

final class MailItemHolder {
    public CheckBox checkBox;
    public TextView fromView;
    public TextView contentView;
    public TextView amountView;
    public TextView dateView;

    MailItemHolder(MailListAdapter adapter) {}
}
