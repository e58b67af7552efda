package com.secneo.mmb;

import android.app.Application;

/**
 * Stand-in for the hardening SDK's loader (the SDK cannot be had here). An unhardened build
 * has nothing to install.
 */
public class Helper {
	public static void install(Application application) {
	}
}
