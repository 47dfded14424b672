/*
 * Facebook callback for a game request dialog that ignores cancel and error and logs the request
 * id on success. onSuccess casts its result to GameRequestDialog.Result, so this callback only
 * fits that dialog.
 */
package com.brilalia.ui.dialogs;

import android.util.Log;

import com.common.logging.Logger;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.widget.GameRequestDialog;

final class FbShareCallback implements FacebookCallback
{
	FbShareCallback(InviteFBDialog inviteFBDialog)
	{
	}

	@Override
	public final void onCancel() { }

	@Override
	public final void onError(FacebookException exception) { }

	@Override
	public final void onSuccess(Object obj)
	{
		Logger.log(Log.ERROR, "xx", "result: " + ((GameRequestDialog.Result) obj).getRequestId());
	}
}
