/*
 * Click handler that sends the typed nickname to the server as an "RUF" service request when it is
 * 6 to 30 characters long, and otherwise shows an error toast.
 */
package com.welvovex.ui.langquat;

import android.view.View;
import android.widget.EditText;

import com.brilalia.handler.GameClient;

import org.json.JSONException;
import org.json.JSONObject;

final class NicknameSubmitListener implements View.OnClickListener {
	private final EditText input;
	private BaseGameActivity host;

	NicknameSubmitListener(BaseGameActivity host, EditText input) {
		this.host = host;
		this.input = input;
	}

	@Override
	public final void onClick(View v) {
		String nickname = input.getText().toString();
		// The nonzero test is already implied by the minimum of 6; for example "abc" (3) is
		// refused while "player1" (7) is sent.
		if(nickname.length() <= 30 && nickname.length() >= 6 && nickname.length() != 0) {
			JSONObject nicknameRequest = new JSONObject();
			try {
				nicknameRequest.put("evt", "RUF");
				nicknameRequest.put("U", nickname);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			GameClient.getInstance().sendServiceRequest(nicknameRequest.toString());
		}
		else
		{
			host.showToast("Tên nhân vật quá dài hoặc quá ngắn,mời bạn thử lại!");
		}
	}
}
