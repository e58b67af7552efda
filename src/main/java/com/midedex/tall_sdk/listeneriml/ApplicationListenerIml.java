/*
 * Handles TallSdkApplication's startup steps: during attachBaseContext it installs Helper on the
 * application, and onCreate only logs.
 */
package com.midedex.tall_sdk.listeneriml;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.midedex.tall_sdk.application.ApplicationListener;
import com.secneo.mmb.Helper;

public class ApplicationListenerIml implements ApplicationListener {
	public static final String TAG = "ApplicationListenerIml";

	@Override
	public void attachBaseContext(Application application, Context base) {
		Log.d(TAG, "attachBaseContext");

		//加固sdk
		Helper.install(application);
	}

	@Override
	public void onCreate(Application application) {
		Log.d(TAG, "onCreate");
	}

}
