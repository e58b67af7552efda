/*
 * Starts a purchase through the Purchase_ singleton for a caller-given pay id and reports the
 * billing outcome to a PayCallBack. toPay maps the pay id to a pay code through XmlUtils and
 * places the order with a fresh 64-character random string. The listener's onBillingFinish then
 * chooses between paySuccess and payFail.
 */
package com.midedex.tall_sdk.listeneriml;

import android.app.Activity;
import android.util.Log;

import com.midedex.tall_sdk.pay.PayCallBack;
import com.midedex.tall_sdk.pay.PayListener;
import com.midedex.tall_sdk.xml.XmlUtils;

import java.util.HashMap;
import java.util.Random;

import mm.purchasesdk.OnPurchaseListener;
import mm.purchasesdk.Purchase_;

public class PayListenerIml implements PayListener {
	public static final boolean DEBUG = true;
	public static final String TAG = "PayListenerIml";

	@Override
	public void toPay(Activity activity, final PayCallBack payCallBack,
			final String payId) {
		String payCode = XmlUtils.getPaycode(activity, payId);
		if (DEBUG) {
			Log.i(TAG, "payCode=" + payCode );
		}
		try {
			Purchase_.getInstance().order(activity, payCode,
					getRandomString(64), 
					new OnPurchaseListener() {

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
							// Only the codes 1030000 and 1090003, compared without case, count as
							// success; any other code, including null, reaches payFail. Both
							// callbacks receive the original payId, not the pay code.
							if("1030000".equalsIgnoreCase(arg0) || "1090003".equalsIgnoreCase(arg0)){
								payCallBack.paySuccess(payId);
							}else{
								payCallBack.payFail(payId);
							}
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
	}
	
	/**
	 * Draws each of the length characters independently from 36 letters and digits. For example,
	 * nextInt returning 27 appends '1', since indexes 0 to 25 are a to z and 26 onward are the
	 * digits.
	 */
	private String getRandomString(int length) {
		String base = "abcdefghijklmnopqrstuvwxyz0123456789";
		Random random = new Random();
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < length; i++) {
			int number = random.nextInt(base.length());
			sb.append(base.charAt(number));
		}
		return sb.toString();
	}

}
