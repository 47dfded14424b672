/*
 * Keeps a Bet35Adapter row's number, amount and divider views for reuse.
 */
package com.brilalia.facts.xoso;

import android.view.View;
import android.widget.TextView;

public final class Holder35
{
    TextView amountText;
    View divider;
    TextView numberText;

    public Holder35(Bet35Adapter adapter)
    {
    }
}
