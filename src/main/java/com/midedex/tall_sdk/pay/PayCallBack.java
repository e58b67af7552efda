package com.midedex.tall_sdk.pay;

/**
 * 支付接口回调
 */
public interface PayCallBack {
	
	/**
	 * 支付成功
	 */
	public void paySuccess(String payId);
	
	/**
	 * 支付失败
	 */
	public void payFail(String payId);

}
