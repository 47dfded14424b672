/*
 * Closes the host TopLQ screen when the view is clicked, through BaseClickListener's handleClick
 * hook.
 */
package com.brilalia.facts.topLQ;

import android.view.View;

import com.brilalia.util.BaseClickListener;

final class CloseClickListener extends BaseClickListener {
	private TopLQ host;

	CloseClickListener(TopLQ host) {
		this.host = host;
	}

	@Override
	public void handleClick(View paramView) {
		host.finish();
	}
}
