package com.midedex.tall_sdk.pay;

import android.app.Activity;

/**
 * 支付监听类
 */
public interface PayListener {
	
	/**
	 * 具体的支付逻辑
	 */
	public void toPay(Activity activity,PayCallBack payCallBack,String payid);

}
