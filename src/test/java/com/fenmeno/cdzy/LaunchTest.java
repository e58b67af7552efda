package com.fenmeno.cdzy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import RMS.MyRms;

import com.fenmeno.cdzy.mainmenu.MainMenu_Control;

import org.junit.Test;

public class LaunchTest extends GameTest {

	@Test
	public void launcherReachesTheMainMenuAndATapAfterTheIntroShowsItsButtons() {
		launch();
		assertEquals(MyGdxGame.GAME_STATE_MENU, MyGdxGame.GAME_state);
		// A fresh launch has no save.
		assertFalse(MyRms.is_Save);
		assertEquals(MainMenu_Control.STEP_0, MainMenu_Control.step);
		// 240 frames run the intro to STEP_1.
		frames(240);
		assertEquals(MainMenu_Control.STEP_1, MainMenu_Control.step);
		// The tap moves the step at once, without rendering a frame.
		device.tap(400, 240);
		assertEquals(MainMenu_Control.STEP_2, MainMenu_Control.step);
	}
}
