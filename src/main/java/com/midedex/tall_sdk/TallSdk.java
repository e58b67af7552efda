/*
 * Holds the SDK's version string as a single public constant.
 */
package com.midedex.tall_sdk;

public class TallSdk {
	// sdk version
	public static final String TALLSDK_VERSION = "1.1";
}
