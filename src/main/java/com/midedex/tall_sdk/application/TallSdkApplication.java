/*
 * Application subclass that obtains an ApplicationListener by class name while its base context is
 * attached, then forwards both startup steps to it.
 */
package com.midedex.tall_sdk.application;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.midedex.tall_sdk.loader.ClassLoader;

public class TallSdkApplication extends Application {

	public static final boolean debug = true;
	public static final String TAG = "TallSdkApplication";

	private ApplicationListener mApplicationListener;

	@Override
	protected void attachBaseContext(Context base) {
		// 会先调用此函数
		super.attachBaseContext(base);
		Log.d(TAG, "TallSdkApplication call attachBaseContext");
		try {
			mApplicationListener = (ApplicationListener) ClassLoader
					.getObject("com.midedex.tall_sdk.listeneriml.ApplicationListenerIml");
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Runs after super.attachBaseContext, so the listener gets an application whose base
		// context is already set; if the lookup above threw, the field is still null here.
		mApplicationListener.attachBaseContext(this, base);
	}

	@Override
	public void onCreate() {
		super.onCreate();

		Log.d(TAG, "TallSdkApplication call onCreate");

		// Relies on the listener created in attachBaseContext, which Android calls before
		// onCreate.
		mApplicationListener.onCreate(this);
	}

}
