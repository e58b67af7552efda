// Stands in for: android-all's com.google.android.gles_jni.GLImpl, the native GLES binding whose
// static init calls a native method. EGL10's static fields build EGLContextImpl(0), which makes a
// GLImpl; this empty one (test classes come ahead of android-all) lets that happen. Frames are drawn
// with the device class's own GL10, never with this.
package com.google.android.gles_jni;

import javax.microedition.khronos.opengles.GL;

/**
 * Implements only the GL marker interface, unlike android-all's GLImpl, so a cast of this to GL10
 * throws ClassCastException.
 */
public class GLImpl implements GL {}
