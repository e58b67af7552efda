/*
 * Loads the PayListener implementation by reflection at construction and forwards toPay to it. If
 * loading fails, mPayListener stays null and toPay then throws NullPointerException.
 */
package com.midedex.tall_sdk.pay;

import android.app.Activity;

import com.midedex.tall_sdk.loader.ClassLoaderConstants;

/**
 * 支付
 */
public class SdkPay {

	private PayListener mPayListener;

	public SdkPay() {
		try {
			mPayListener = ((PayListener) com.midedex.tall_sdk.loader.ClassLoader
					.getObject(ClassLoaderConstants.PAY_LISTENER_IML));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void toPay(Activity activity, PayCallBack payCallBack, String payId) {
		mPayListener.toPay(activity, payCallBack, payId);
	}

}
