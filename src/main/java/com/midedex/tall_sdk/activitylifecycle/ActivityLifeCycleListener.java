/*
 * Declares the activity lifecycle hooks that ActivityLifeCycleSdk forwards to; only onCreate
 * receives the activity and an init callback.
 */
package com.midedex.tall_sdk.activitylifecycle;

import android.app.Activity;

public interface ActivityLifeCycleListener {
	void onCreate(Activity activity, SdkInitCallBack sdkInitCallBack);

	void onStart();

	void onResume();

	void onPause();

	void onStop();

	void onDestroy();
}
