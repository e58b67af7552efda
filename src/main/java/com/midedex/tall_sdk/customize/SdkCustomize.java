/*
 * Passes each of the five numbered customize calls, with its callback and arguments, to a
 * CustomizeListener obtained by class name when this object is built.
 */
package com.midedex.tall_sdk.customize;

import com.midedex.tall_sdk.loader.ClassLoader;

public class SdkCustomize {
	private CustomizeListener mCustomizeListener;

	public SdkCustomize() {

		// A failed lookup is only printed, which leaves the listener null for every later call.
		try {
			mCustomizeListener = (CustomizeListener) ClassLoader
					.getObject("com.midedex.tall_sdk.listeneriml.CustomizeListenerIml");
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * The varargs array is passed on as the single Object[] argument, so the listener sees the
	 * same elements rather than a nested array.
	 */
	public void customize1(CustomizeCallBack customizeCallBack, Object... object) {
		mCustomizeListener.customize1(customizeCallBack, object);
	}

	public void customize2(CustomizeCallBack customizeCallBack, Object... object) {
		mCustomizeListener.customize2(customizeCallBack, object);
	}

	public void customize3(CustomizeCallBack customizeCallBack, Object... object) {
		mCustomizeListener.customize3(customizeCallBack, object);
	}

	public void customize4(CustomizeCallBack customizeCallBack, Object... object) {
		mCustomizeListener.customize4(customizeCallBack, object);
	}

	public void customize5(CustomizeCallBack customizeCallBack, Object... object) {
		mCustomizeListener.customize5(customizeCallBack, object);
	}
}
