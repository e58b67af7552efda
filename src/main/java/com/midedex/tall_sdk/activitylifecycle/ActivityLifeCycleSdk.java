/*
 * Forwards an activity's lifecycle calls to an ActivityLifeCycleListener that it obtains by class
 * name when it is constructed. The host activity calls these wrappers from its own lifecycle
 * methods. Each wrapper passes the call straight through and keeps no state of its own.
 */
package com.midedex.tall_sdk.activitylifecycle;

import android.app.Activity;

import com.midedex.tall_sdk.loader.ClassLoader;

public class ActivityLifeCycleSdk {
	private ActivityLifeCycleListener mActivityLifeCycleListener;
	
	public ActivityLifeCycleSdk(){
		
		// If getObject throws, the trace is printed and the listener stays null, so every
		// forwarding method below needs this lookup to have succeeded.
		try {
			mActivityLifeCycleListener = (ActivityLifeCycleListener) ClassLoader
					.getObject("com.midedex.tall_sdk.listeneriml.ActivityLifeCycleListenerIml");
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}

	public void activityLifeCycle_onCreate(Activity activity,
			SdkInitCallBack sdkInitCallBack) {

		mActivityLifeCycleListener.onCreate(activity, sdkInitCallBack);
	}

	public void activityLifeCycle_onStart() {

		mActivityLifeCycleListener.onStart();
	}

	public void activityLifeCycle_onResume() {

		mActivityLifeCycleListener.onResume();
	}

	public void activityLifeCycle_onPause() {

		mActivityLifeCycleListener.onPause();
	}

	public void activityLifeCycle_onStop() {

		mActivityLifeCycleListener.onStop();
	}

	/**
	 * Forwards to onDestroy, despite the shorter name.
	 */
	public void activityLifeCycle_onDestp() {

		mActivityLifeCycleListener.onDestroy();
	}
}
