/*
 * Keeps a Bet75Adapter row's number, amount and divider views for reuse.
 */
package com.brilalia.facts.xoso;

import android.view.View;
import android.widget.TextView;

public final class Holder75
{
    TextView amountText;
    View divider;
    TextView numberText;

    public Holder75(Bet75Adapter adapter)
    {
    }
}
