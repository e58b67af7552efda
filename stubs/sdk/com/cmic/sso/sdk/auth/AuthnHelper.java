package com.cmic.sso.sdk.auth;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the sign-in SDK (the SDK and its server cannot be had here). Every sign-in
 * fails: the listener gets a resultCode that is not the success code 103000, unless a test's
 * own call to setResultCode sets another.
 */
public class AuthnHelper {
	/** The code a failed sign-in answers with. */
	public static final int CODE_FAILED = 102101;

	private static int resultCode = CODE_FAILED;

	public static AuthnHelper getInstance(Context context) {
		return new AuthnHelper();
	}

	/** For tests only: the code the next sign-ins answer with. */
	public static void setResultCode(int code) {
		resultCode = code;
	}

	public void loginAuth(String appId, String appKey, TokenListener listener) {
		JSONObject result = new JSONObject();
		try {
			result.put("resultCode", resultCode);
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
		listener.onGetTokenComplete(result);
	}
}
