/*
 * Starts a login through AuthnHelper with the app id and key read via XmlUtils. It then turns the
 * token result into either loginSuccess or loginFail on the caller's LoginCallBack.
 */
package com.midedex.tall_sdk.listeneriml;

import android.app.Activity;
import android.util.Log;

import com.cmic.sso.sdk.auth.AuthnHelper;
import com.cmic.sso.sdk.auth.TokenListener;
import com.midedex.tall_sdk.login.LoginCallBack;
import com.midedex.tall_sdk.login.LoginListener;
import com.midedex.tall_sdk.xml.XmlUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginListenerIml implements LoginListener {
	private static final boolean DEBUG = true;
	private static final String TAG = "LoginListenerIml";

	@Override
	public void toLogin(Activity activity, final LoginCallBack loginCallBack) {
		String AppId = XmlUtils.getParameter(activity, "AppId");
		String AppKey = XmlUtils.getParameter(activity, "APPKey");
		AuthnHelper helper = AuthnHelper.getInstance(activity);
		helper.loginAuth(AppId, AppKey, new TokenListener() {
			@Override
			public void onGetTokenComplete(JSONObject jsonObject) {
				if (DEBUG) {
					Log.d(TAG, "resultCode=" + jsonObject.optString("resultCode"));
				}
				// 返回码
				// 返回码103000才表示认证成功，其他返回码表示认证失败。
				int resultCode = 0;
				// If resultCode is missing or not an integer, getInt throws, the trace is printed
				// and resultCode stays 0, so the callback receives loginFail.
				try {
					resultCode = jsonObject.getInt("resultCode");
				} catch (JSONException e) {
					e.printStackTrace();
				}
				// For example, {"resultCode":103000} calls loginSuccess, while 103001 calls
				// loginFail.
				if (resultCode == 103000) {
					loginCallBack.loginSuccess();
				} else {
					loginCallBack.loginFail();
				}
			}
		});
	}
}
