// Stands in for: android-all's javax.microedition.khronos.egl.EGLContext, whose static init makes
// com.google.android.gles_jni.EGLImpl (native EGL, not loadable on a JVM). Robolectric leaves
// javax.* to the ordinary class path, so this copy (test classes come ahead of android-all) is the
// one every caller gets. getEGL() returns a plain EGL10 class (a java.lang.reflect.Proxy would
// initialise EGL10, whose static fields build EGLContextImpl and GLImpl).
//
// The phone's EGL as libGDX's AndroidGraphics reaches it with GLES 1 (cfg.useGL20 = false): it asks
// for the current context (one context: the surface the device class renders to) and for the
// attributes of the config it was handed, which the device class passes as null: no config, so no
// attributes (as a real eglGetConfigAttrib answers EGL_BAD_CONFIG). Everything else is not reached
// and says so.
package javax.microedition.khronos.egl;

import javax.microedition.khronos.opengles.GL;

public abstract class EGLContext {
	private static final EGL EGL_INSTANCE = new DeviceEGL();

	public static EGL getEGL() {
		return EGL_INSTANCE;
	}

	public abstract GL getGL();

	static final class DeviceEGL implements EGL10 {
		private final EGLDisplay display = new EGLDisplay() {};
		private final EGLContext context = new EGLContext() {
			private final GL gl = new com.google.android.gles_jni.GLImpl();

			@Override
			public GL getGL() {
				return gl;
			}
		};
		private int error = EGL_SUCCESS;

		/**
		 * Answers with this one context even though eglMakeCurrent was never called; real EGL
		 * answers EGL_NO_CONTEXT when no context is current.
		 */
		@Override
		public EGLContext eglGetCurrentContext() {
			return context;
		}

		@Override
		public EGLDisplay eglGetDisplay(Object nativeDisplay) {
			return display;
		}

		@Override
		public boolean eglGetConfigAttrib(EGLDisplay d, EGLConfig config, int attribute, int[] value) {
			if (config == null) {
				error = EGL_BAD_CONFIG;
				return false;
			}
			throw notReached("eglGetConfigAttrib with a config");
		}

		@Override
		public int eglGetError() {
			int e = error;
			error = EGL_SUCCESS;
			return e;
		}

		private static UnsupportedOperationException notReached(String what) {
			return new UnsupportedOperationException(what + " is not reached by this device (GLES 1, surface from the device class)");
		}

		@Override public boolean eglChooseConfig(EGLDisplay d, int[] a, EGLConfig[] c, int n, int[] num) { throw notReached("eglChooseConfig"); }
		@Override public boolean eglCopyBuffers(EGLDisplay d, EGLSurface s, Object p) { throw notReached("eglCopyBuffers"); }
		@Override public EGLContext eglCreateContext(EGLDisplay d, EGLConfig c, EGLContext s, int[] a) { throw notReached("eglCreateContext"); }
		@Override public EGLSurface eglCreatePbufferSurface(EGLDisplay d, EGLConfig c, int[] a) { throw notReached("eglCreatePbufferSurface"); }
		@Override public EGLSurface eglCreatePixmapSurface(EGLDisplay d, EGLConfig c, Object p, int[] a) { throw notReached("eglCreatePixmapSurface"); }
		@Override public EGLSurface eglCreateWindowSurface(EGLDisplay d, EGLConfig c, Object w, int[] a) { throw notReached("eglCreateWindowSurface"); }
		@Override public boolean eglDestroyContext(EGLDisplay d, EGLContext c) { throw notReached("eglDestroyContext"); }
		@Override public boolean eglDestroySurface(EGLDisplay d, EGLSurface s) { throw notReached("eglDestroySurface"); }
		@Override public boolean eglGetConfigs(EGLDisplay d, EGLConfig[] c, int n, int[] num) { throw notReached("eglGetConfigs"); }
		@Override public EGLDisplay eglGetCurrentDisplay() { throw notReached("eglGetCurrentDisplay"); }
		@Override public EGLSurface eglGetCurrentSurface(int readdraw) { throw notReached("eglGetCurrentSurface"); }
		@Override public boolean eglInitialize(EGLDisplay d, int[] v) { throw notReached("eglInitialize"); }
		@Override public boolean eglMakeCurrent(EGLDisplay d, EGLSurface dr, EGLSurface rd, EGLContext c) { throw notReached("eglMakeCurrent"); }
		@Override public boolean eglQueryContext(EGLDisplay d, EGLContext c, int a, int[] v) { throw notReached("eglQueryContext"); }
		@Override public String eglQueryString(EGLDisplay d, int name) { throw notReached("eglQueryString"); }
		@Override public boolean eglQuerySurface(EGLDisplay d, EGLSurface s, int a, int[] v) { throw notReached("eglQuerySurface"); }
		@Override public boolean eglReleaseThread() { throw notReached("eglReleaseThread"); }
		@Override public boolean eglSwapBuffers(EGLDisplay d, EGLSurface s) { throw notReached("eglSwapBuffers"); }
		@Override public boolean eglTerminate(EGLDisplay d) { throw notReached("eglTerminate"); }
		@Override public boolean eglWaitGL() { throw notReached("eglWaitGL"); }
		@Override public boolean eglWaitNative(int engine, Object bindTarget) { throw notReached("eglWaitNative"); }
	}
}
