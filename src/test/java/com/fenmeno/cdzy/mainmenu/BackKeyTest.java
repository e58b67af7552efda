/*
 * Checks the back key's quit prompt on the main menu, where No closes it, and on the
 * player-creation screen, where Yes finishes the activity.
 */
package com.fenmeno.cdzy.mainmenu;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class BackKeyTest extends MenuTest {

	@Test
	public void backAsksToQuitOnTheScreenInFrontNoClosesYesEndsTheApp() {
		menu();
		device.back();
		// The message box slides in over time, so frames are rendered before its text is read.
		frames(130);
		assertTrue(shown().contains("是否退出游戏?"));
		device.tap(NO_X, ANSWER_Y);
		assertFalse(shown().contains("是否退出游戏?"));
		device.tap(START_X, BIG_Y);
		until("CreatePlayer_Screen");
		device.back();
		frames(130);
		assertTrue(shown().contains("是否退出游戏?"));
		assertFalse(device.activity().isFinishing());
		device.tap(YES_X, ANSWER_Y);
		assertTrue(device.activity().isFinishing());
	}
}
