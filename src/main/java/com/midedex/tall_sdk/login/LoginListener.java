/*
 * Contract for the reflectively loaded login implementation; SdkLogin forwards toLogin to it.
 */
package com.midedex.tall_sdk.login;

import android.app.Activity;

public interface LoginListener {
	
	/**
	 * call SDK login.
	 */
	public void toLogin(Activity activity,LoginCallBack loginCallBack);

}
