/*
 * Mails the fragment's feedback text to the admin named by LQ.getAdminName after a length check.
 */
package com.welvovex.ui.dautruong;

import android.view.View;

import com.welvovex.ui.langquat.BaseGameActivity;
import com.zenvevan.LQ;
import com.zenvevan.GameManager;

final class SendFeedbackClickListener implements View.OnClickListener {
	private FeedbackFragment mFragment;

	SendFeedbackClickListener(FeedbackFragment fragment) {
		this.mFragment = fragment;
	}

	@Override
	public final void onClick(View v) {
		String value = mFragment.feedbackInput.getText().toString();
		// Under 10 characters only a toast appears. Over 400 the text is cut to its first 400, so
		// 450 characters send 400.
		if (value.length() < 10) {
			((BaseGameActivity) mFragment.getActivity()).showToast("B\u1ea1n nh\u1eadp n\u1ed9i dung qu\u00e1 ng\u1eafn.");
		} else {
			int maxlength = 400;
			if (value.length() > maxlength) {
				value = value.substring(0, maxlength);
			}
			GameManager.getInstance().sendMail(LQ.getAdminName(), value);
		}
	}
}
