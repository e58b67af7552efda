/*
 * Loads the LoginListener implementation by reflection at construction and forwards toLogin to it.
 * If loading fails, the exception is only printed and mLoginListener stays null, so toLogin then
 * throws NullPointerException.
 */
package com.midedex.tall_sdk.login;

import android.app.Activity;

import com.midedex.tall_sdk.loader.ClassLoaderConstants;

public class SdkLogin {
	
	private LoginListener mLoginListener;
	
	public SdkLogin(){
		init();
	}
	
	private void init(){
		try {
			mLoginListener=(LoginListener)com.midedex.tall_sdk.loader.ClassLoader.getObject(ClassLoaderConstants.LOGIN_LISTENER_IML);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public void toLogin(Activity activity,LoginCallBack loginCallBack){
		mLoginListener.toLogin(activity, loginCallBack);
	}

}
