/*
 * Declares five hooks with the same shape, each taking a callback plus any arguments; the
 * interface fixes no meaning for the numbered hooks.
 */
package com.midedex.tall_sdk.customize;

public interface CustomizeListener {
	void customize1(CustomizeCallBack customizeCallBack, Object... object);
	void customize2(CustomizeCallBack customizeCallBack, Object... object);
	void customize3(CustomizeCallBack customizeCallBack, Object... object);

	void customize4(CustomizeCallBack customizeCallBack, Object... object);
	void customize5(CustomizeCallBack customizeCallBack, Object... object);

}
