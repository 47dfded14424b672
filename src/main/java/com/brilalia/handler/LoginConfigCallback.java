/*
 * Parses an HTTP response body as JSON and stores a LoginConfig built from it in
 * LQ.secondaryConfig. Any parse or construction error is printed and leaves the earlier value in
 * place; failures are ignored.
 */
package com.brilalia.handler;

import com.zenvevan.LQ;
import com.zenvevan.LoginConfig;
import com.net.http.client.ResponseCallback;

import org.json.JSONException;
import org.json.JSONObject;

final class LoginConfigCallback extends ResponseCallback {

	@Override
	public final void onFailure() {
		
	}

	@Override
	public final void onSuccess(byte[] bytes) {
		String response = new String(bytes);
		System.out.println(response);
		try {
			JSONObject config = new JSONObject(response);
			LQ.secondaryConfig = new LoginConfig(config);
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
