/*
 * Reports the outcome of SDK initialisation started from the activity's onCreate.
 */
package com.midedex.tall_sdk.activitylifecycle;

public interface SdkInitCallBack {

	void initSuccess();

	void initFail();

}
