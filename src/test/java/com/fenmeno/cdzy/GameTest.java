package com.fenmeno.cdzy;

import com.fenmeno.cdzy.device.Device;
import com.fenmeno.cdzy.device.Start;

import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A game launched from its launcher, with the phone's part, as the start command runs it. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTest {
	/**
	 * Null until launch() runs.
	 */
	protected Device device;

	protected void launch() {
		device = Start.launch();
		until("MainMenu_Screen");
	}

	/** A new career by taps: the main menu's intro and start, create player's start, the rest menu. */
	protected void newCareer() {
		launch();
		frames(240);
		device.tap(400, 240);
		frames(200);
		device.tap(720, 60);
		until("CreatePlayer_Screen");
		frames(60);
		device.tap(750, 40);
		until("RestMenu_SCREEN");
	}

	/** Renders frames until the screen of that class shows. */
	protected void until(String screenClass) {
		// Capped at 6000 frames, so a screen that never shows fails with the message below instead
		// of hanging.
		for (int i = 0; i < 6000 && !screen().equals(screenClass); i++) {
			Start.frame(device);
		}
		if (!screen().equals(screenClass)) {
			throw new AssertionError(screenClass + " did not show; the screen is " + screen());
		}
	}

	protected void frames(int n) {
		for (int i = 0; i < n; i++) {
			Start.frame(device);
		}
	}

	/** Every text the start command would print as showing now: banner and windows. */
	protected static String shown() {
		return Start.shown();
	}

	protected static String screen() {
		// Empty before the game or its first screen exists. This never equals a class name, so
		// until keeps rendering.
		return MyGdxGame.myGdx == null || MyGdxGame.myGdx.getScreen() == null ? ""
				: MyGdxGame.myGdx.getScreen().getClass().getSimpleName();
	}
}
