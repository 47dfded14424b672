package com.brilalia.game.tala;

import android.widget.ImageView;

/**
 * Animation listener that only acts when the animation ends; the other callbacks are deliberately
 * empty.
 */
final class ViewRemoveListener implements com.f.a.b_2
 {
    private final ImageView view;
	private TableSeatView owner;
    
    ViewRemoveListener(TableSeatView ta_, ImageView v)
    {
    	owner = ta_;
        view = v;
    }
    
    public final void a()
    {
    }
    
    public final void a(com.f.a.a_2 animation)
    {
    	
    }

    // Removes the animated view from the table once the animation is done.
    public final void b(com.f.a.a_2 animation)
    {
    	// Assumes the view was added to rootLayout.
    	owner.table4.rootLayout.removeView(view);
    }
    
}
