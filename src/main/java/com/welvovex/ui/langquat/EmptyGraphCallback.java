/*
 * Graph request callback whose completion handler does nothing, so any response or error is
 * ignored.
 */
package com.welvovex.ui.langquat;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;

final class EmptyGraphCallback implements GraphRequest.Callback {

	EmptyGraphCallback(BaseGameActivity host) {
		
	}
	
	@Override
	public final void onCompleted(GraphResponse response) {
		
	}
}
