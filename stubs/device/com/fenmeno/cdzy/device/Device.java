// Stands in for: the phone around a libGDX AndroidApplication: its GL thread (GLSurfaceView gets
// no surface under Robolectric, so nothing else calls the renderer), its 60 Hz display, its touch
// screen and its Back key. After the activity is created it gives AndroidGraphics the surface
// (onSurfaceCreated, onSurfaceChanged: that runs the game's create() and resize()), then renders
// frames, each followed by about 16.7 ms of Robolectric's main-looper time (libGDX is instrumented,
// so its clock is Robolectric's, and Handler messages posted meanwhile run). Touches are MotionEvents
// in screen pixels (y down) dispatched to AndroidGraphics.getView(); positions are given in the
// game's 800x480 design space (y up); while a dialog is in front, a touch is refused (on the phone it
// would land on the dialog). Back is a KEYCODE_BACK down/up to the front window: a showing dialog,
// else the activity, which hands it to the focused libGDX view first, as a phone does. attach() also
// gives MediaPlayer its media files (MediaFiles) before the game's create() loads music.
//
// Never let the activity pause without frames running: AndroidGraphics.pause() waits with no time
// limit for the GL thread to render a frame.
package com.fenmeno.cdzy.device;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import java.time.Duration;
import org.robolectric.shadows.ShadowDialog;

public final class Device {
	/** The game's design space, y up. */
	public static final int DESIGN_WIDTH = 800, DESIGN_HEIGHT = 480;

	private final AndroidApplication activity;
	private final AndroidGraphics graphics;
	private final DeviceGL deviceGL = new DeviceGL();
	private final int width, height;
	private long ticks; // 60 Hz periods of looper time given so far
	private long frames; // frames rendered
	private long downTime;
	// Fingers down: pointer id -> {x, y} in design coordinates, in the order they went down.
	private final java.util.LinkedHashMap<Integer, float[]> fingers = new java.util.LinkedHashMap<>();

	private Device(AndroidApplication activity, int width, int height) {
		this.activity = activity;
		this.graphics = (AndroidGraphics) activity.getGraphics();
		this.width = width;
		this.height = height;
	}

	/** The phone's part for a created AndroidApplication: an 800x480 surface, then the game's create(). */
	public static Device attach(AndroidApplication activity) {
		return attach(activity, DESIGN_WIDTH, DESIGN_HEIGHT);
	}

	/** The same with a surface of width x height screen pixels. */
	public static Device attach(AndroidApplication activity, int width, int height) {
		if (activity.getGraphics() == null) {
			throw new IllegalStateException("the activity has not called initialize(...) yet");
		}
		Device d = new Device(activity, width, height);
		MediaFiles.install();
		d.graphics.onSurfaceCreated(d.deviceGL.gl(), null);
		d.graphics.onSurfaceChanged(d.deviceGL.gl(), width, height);
		d.advance();
		return d;
	}

	/** Renders n frames. */
	public Device frames(int n) {
		for (int i = 0; i < n; i++) frame();
		return this;
	}

	/** Renders one frame, then lets the main looper run for the rest of the 60 Hz frame. */
	public Device frame() {
		// Called here on the caller's thread and only when asked. On a phone, GLSurfaceView's own
		// GL thread calls onDrawFrame, apart from the main looper, and keeps calling it without
		// being asked.
		graphics.onDrawFrame(deviceGL.gl());
		frames++;
		advance();
		return this;
	}

	private void advance() {
		// 1000/60 ms per frame: 17, 17, 16, 17, 17, 16, ... so the clock keeps to 60 Hz.
		long before = ticks * 1000 / 60;
		ticks++;
		long ms = ticks * 1000 / 60 - before;
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	/** A tap at (x, y) in design coordinates: finger down, a frame, finger up, a frame. */
	public Device tap(float x, float y) {
		return press(x, y).release();
	}

	/** Finger down at (x, y) in design coordinates, then a frame. */
	public Device press(float x, float y) {
		return down(0, x, y);
	}

	/** The finger (down) moves to (x, y) in design coordinates, then a frame. */
	public Device moveTo(float x, float y) {
		return move(0, x, y);
	}

	/** Finger up where it last was, then a frame. */
	public Device release() {
		return up(0);
	}

	/** Finger up at (x, y), which a quick flick's last move did not reach, then a frame. */
	public Device releaseAt(float x, float y) {
		fingers.get(0)[0] = x;
		fingers.get(0)[1] = y;
		return up(0);
	}

	/** Finger number `pointer` down at (x, y) in design coordinates (others may be down), then a frame. */
	public Device down(int pointer, float x, float y) {
		if (fingers.containsKey(pointer)) throw new IllegalStateException("finger " + pointer + " is already down");
		Dialog dialog = showingDialog();
		if (dialog != null) {
			// On the phone this finger would land on the dialog, not on the game.
			throw new IllegalStateException("a dialog is in front of the game: answer it first (" + dialog + ")");
		}
		if (fingers.isEmpty()) downTime = SystemClock.uptimeMillis();
		fingers.put(pointer, new float[] {x, y});
		touch(fingers.size() == 1 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_POINTER_DOWN, pointer);
		return frame();
	}

	/** Finger number `pointer` (down) moves to (x, y) in design coordinates, then a frame. */
	public Device move(int pointer, float x, float y) {
		float[] at = fingers.get(pointer);
		if (at == null) throw new IllegalStateException("finger " + pointer + " is not down");
		at[0] = x;
		at[1] = y;
		touch(MotionEvent.ACTION_MOVE, pointer);
		return frame();
	}

	/** Finger number `pointer` up where it last was, then a frame. */
	public Device up(int pointer) {
		if (!fingers.containsKey(pointer)) throw new IllegalStateException("finger " + pointer + " is not down");
		touch(fingers.size() == 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_POINTER_UP, pointer);
		fingers.remove(pointer);
		return frame();
	}

	/** Finger down at (x, y), held for n frames, then up. */
	public Device hold(float x, float y, int n) {
		press(x, y);
		frames(n);
		return release();
	}

	/** Finger down at (x1, y1), moved in n equal steps (a frame each) to (x2, y2), then up. */
	public Device drag(float x1, float y1, float x2, float y2, int n) {
		press(x1, y1);
		for (int i = 1; i <= n; i++) moveTo(x1 + (x2 - x1) * i / n, y1 + (y2 - y1) * i / n);
		return release();
	}

	/**
	 * The Back key: down, a frame, up, a frame. It goes to the front window: a showing dialog (which a
	 * cancelable dialog answers by closing), else the activity, which offers it to the focused libGDX
	 * view first (the game gets it if it catches Back, else the activity handles it: finish()).
	 */
	public Device back() {
		Dialog dialog = showingDialog();
		long t = SystemClock.uptimeMillis();
		key(dialog, new KeyEvent(t, t, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK, 0));
		frame();
		key(dialog, new KeyEvent(t, SystemClock.uptimeMillis(), KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK, 0));
		return frame();
	}

	private void key(Dialog dialog, KeyEvent e) {
		if (dialog != null) dialog.dispatchKeyEvent(e);
		else activity.dispatchKeyEvent(e);
	}

	/** The dialog in front of the game, if one is showing. */
	public static Dialog showingDialog() {
		Dialog d = ShadowDialog.getLatestDialog();
		return d != null && d.isShowing() ? d : null;
	}

	/** One MotionEvent with every finger down; `pointer` is the one the action is about. */
	private void touch(int action, int pointer) {
		int n = fingers.size(), index = 0, i = 0;
		MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[n];
		MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[n];
		for (java.util.Map.Entry<Integer, float[]> f : fingers.entrySet()) {
			if (f.getKey() == pointer) index = i;
			props[i] = new MotionEvent.PointerProperties();
			props[i].id = f.getKey();
			props[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
			coords[i] = new MotionEvent.PointerCoords();
			// libGDX reads pixel row r as y = height - 1 - r (Camera.unproject), so this row gives back y.
			coords[i].x = f.getValue()[0] * width / DESIGN_WIDTH;
			coords[i].y = height - 1 - f.getValue()[1] * height / DESIGN_HEIGHT;
			coords[i].pressure = 1;
			coords[i].size = 1;
			i++;
		}
		if (action == MotionEvent.ACTION_POINTER_DOWN || action == MotionEvent.ACTION_POINTER_UP) {
			action |= index << MotionEvent.ACTION_POINTER_INDEX_SHIFT;
		}
		MotionEvent e = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, n, props, coords,
				0, 0, 1, 1, 0, 0, android.view.InputDevice.SOURCE_TOUCHSCREEN, 0);
		try {
			// Sent straight to the libGDX view, so the activity's dispatchTouchEvent never sees
			// it. On a phone the window hands each touch to the activity first.
			view().dispatchTouchEvent(e);
		} finally {
			e.recycle();
		}
	}

	/** The libGDX view that receives touches. */
	public View view() {
		return graphics.getView();
	}

	public AndroidApplication activity() {
		return activity;
	}

	/** The no-op GL the frames are drawn with; counts calls by name. */
	public DeviceGL gl() {
		return deviceGL;
	}

	/** Frames rendered so far. */
	public long frameCount() {
		return frames;
	}
}
