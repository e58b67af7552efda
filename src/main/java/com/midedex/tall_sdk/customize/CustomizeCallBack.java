/*
 * Receives any number of result values back from a customize call.
 */
package com.midedex.tall_sdk.customize;

public interface CustomizeCallBack {
	void customize(Object... object);
}
