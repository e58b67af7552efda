/*
 * Receives the two Application startup steps that TallSdkApplication forwards, each given the
 * application itself.
 */
package com.midedex.tall_sdk.application;

import android.app.Application;
import android.content.Context;

public interface ApplicationListener {
	void attachBaseContext(Application application, Context base);

	void onCreate(Application application);
}
