// Stands in for: libGDX 0.9.9's GdxNativesLoader.load(), which loads the Android .so "libgdx.so"
// (not loadable by a JVM on Arm or x86). The natives it would bring are done in Java by the other
// shadows in this package, so there is nothing to load.
package com.fenmeno.cdzy.device;

import com.badlogic.gdx.utils.GdxNativesLoader;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = GdxNativesLoader.class, isInAndroidSdk = false)
public class ShadowGdxNativesLoader {
	@Implementation
	protected static void load() {
		// Nothing to load: the native methods libGDX reaches are shadowed in Java.
	}
}
