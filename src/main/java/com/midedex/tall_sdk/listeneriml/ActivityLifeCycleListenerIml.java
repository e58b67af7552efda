/*
 * Initialises the Purchase_ billing library when the activity is created, reading the app id and
 * key through XmlUtils, and leaves the other lifecycle hooks empty. PayListenerIml later places
 * orders through the same Purchase_.getInstance() singleton that is configured and initialised
 * here.
 */
package com.midedex.tall_sdk.listeneriml;

import android.app.Activity;
import android.util.Log;

import com.midedex.tall_sdk.activitylifecycle.ActivityLifeCycleListener;
import com.midedex.tall_sdk.activitylifecycle.SdkInitCallBack;
import com.midedex.tall_sdk.xml.XmlUtils;

import java.util.HashMap;

import mm.purchasesdk.OnPurchaseListener;
import mm.purchasesdk.Purchase_;

public class ActivityLifeCycleListenerIml implements ActivityLifeCycleListener {
	public static final String TAG = "ActivityLifeCycleListenerIml";
	public Activity mActivity;
	public static final boolean DEBUG = true;

	@Override
	public void onCreate(Activity activity, final SdkInitCallBack sdkInitCallBack) {
		this.mActivity = activity;
		
		//===================移动mm start==========================================
		String AppId = XmlUtils.getParameter(activity, "AppId");
		// The lookup key is the exact string APPKey, which is the same key LoginListenerIml uses.
		String AppKey = XmlUtils.getParameter(activity, "APPKey");
		if (DEBUG) {
			Log.i(TAG, "AppId=" + AppId);
		}
		try {
			// setAppInfo runs before init on the same singleton; an Exception from either call is
			// printed and swallowed rather than propagated out of onCreate.
			Purchase_.getInstance().setAppInfo(AppId, AppKey);
			// Every callback of this listener is empty, so the init result and any other events it
			// reports are ignored.
			Purchase_.getInstance().init(activity, new OnPurchaseListener() {

				@Override
				public void onAfterApply() {
					
				}

				@Override
				public void onAfterDownload() {
					
				}

				@Override
				public void onBeforeApply() {
					
				}

				@Override
				public void onBeforeDownload() {
					
				}

				@Override
				public void onBillingFinish(String arg0,
						HashMap<String, String> arg1) {
					
				}

				@Override
				public void onInitFinish(String arg0) {
					
				}

				@Override
				public void onQueryFinish(String arg0,
						HashMap<String, Object> arg1) {
					
				}

				@Override
				public void onUnsubscribeFinish(String arg0) {
					
				}
				
			});
			
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		
		
		//===================移动mm label==========================================

		
		
		
		
		
	}

	/**
	 * The remaining lifecycle hooks do nothing.
	 */
	@Override
	public void onStart() {

	}

	@Override
	public void onResume() {

	}

	@Override
	public void onPause() {

	}

	@Override
	public void onStop() {
	}

	@Override
	public void onDestroy() {

	}

}
