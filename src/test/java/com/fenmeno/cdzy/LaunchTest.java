/*
 * Robolectric tests of startup: one launches the game through inherited helpers, checks menu
 * state, runs 240 frames past the intro, then taps to reach the button step; the other presses
 * back on the splash activity and checks that nothing starts.
 */
package com.fenmeno.cdzy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import RMS.MyRms;

import com.fenmeno.cdzy.mainmenu.MainMenu_Control;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;

public class LaunchTest extends GameTest {

	@Test
	public void launcherReachesTheMainMenuAndATapAfterTheIntroShowsItsButtons() {
		launch();
		assertEquals(MyGdxGame.GAME_STATE_MENU, MyGdxGame.GAME_state);
		assertFalse(MyRms.is_Save);
		assertEquals(MainMenu_Control.STEP_0, MainMenu_Control.step);
		// The tap only comes after these frames, once the step has become STEP_1.
		frames(240);
		assertEquals(MainMenu_Control.STEP_1, MainMenu_Control.step);
		device.tap(400, 240);
		assertEquals(MainMenu_Control.STEP_2, MainMenu_Control.step);
	}

	@Test
	public void backOnTheSplashStartsNeitherLoginNorTheGame() {
		StatActivity splash = Robolectric.buildActivity(StatActivity.class).setup().get();
		splash.onBackPressed();
		// Idling the main looper for five seconds runs posted delayed work, so any delayed
		// activity start would be recorded.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000));
		assertNull(shadowOf(splash).getNextStartedActivity());
	}
}
