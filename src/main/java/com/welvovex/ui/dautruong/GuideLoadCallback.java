/*
 * Receives the help page bytes, turns them into a String with the platform default charset,
 * renders the HTML into the fragment's guideText, and tints the text for some server types.
 */
package com.welvovex.ui.dautruong;

import android.graphics.Color;
import android.text.Html;

import com.zenvevan.LQ;
import com.zenvevan.GameType;
import com.net.http.client.ResponseCallback;

final class GuideLoadCallback extends ResponseCallback {
	private GuideFragment fragment;

	GuideLoadCallback(GuideFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onFinish() {
	}

	@Override
	public final void onSuccess(byte[] data) {
		String strMessage = new String(data);
		fragment.guideText.setText(Html.fromHtml(strMessage));

		if ((LQ.serverType == GameType.c3 || LQ.serverType == GameType.fun52 
				|| LQ.serverType == GameType.c3kh || LQ.serverType == GameType.c3lao || LQ.serverType == GameType.c3gold)) {
			// c3, fun52, c3kh and c3lao get white text and c3gold gets 0xFF290E00; other types
			// keep the existing color.
			if (LQ.serverType != GameType.c3gold)
				fragment.guideText.setTextColor(Color.WHITE);
			else {
				fragment.guideText.setTextColor(0xFF290E00);
			}
		}
	}
}
