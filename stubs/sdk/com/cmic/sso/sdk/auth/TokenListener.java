package com.cmic.sso.sdk.auth;

import org.json.JSONObject;

/**
 * Stand-in for the sign-in SDK's result listener (the SDK itself cannot be had here).
 */
public interface TokenListener {
	void onGetTokenComplete(JSONObject result);
}
