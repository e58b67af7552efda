/*
 * Walks through the main menu's small buttons in turn. Help puts its page actor in front. About
 * shows a box with a close mark. Sound switches the music off and on. Exit finishes the activity.
 */
package com.fenmeno.cdzy.mainmenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.fenmeno.cdzy.MyGdxGame;
import com.fenmeno.cdzy.planegame.music.MyMusic;

import java.lang.reflect.Field;

import org.junit.Test;

public class MainMenuButtonsTest extends MenuTest {

	@Test
	public void helpFlipsPagesAboutShowsTheNumberSoundTogglesAndExitFinishes() throws Exception {
		menu();
		device.tap(HELP_X, SMALL_Y);
		Actor help = MyGdxGame.getGameStage().getActors().first();
		assertTrue(help instanceof MainMenu_Help);
		// bg_index is private, so reflection reads the help page number; each tap in the middle
		// flips it between 0 and 1.
		Field page = MainMenu_Help.class.getDeclaredField("bg_index");
		page.setAccessible(true);
		device.tap(400, 200);
		assertEquals(1, page.get(help));
		device.tap(400, 200);
		assertEquals(0, page.get(help));
		device.tap(768, 456); // back
		assertTrue(MyGdxGame.getGameStage().getActors().first() instanceof MainMenu_Control);

		device.tap(ABOUT_X, SMALL_Y);
		frames(70);
		assertTrue(shown().contains("客服联系电话：000-00000000"));
		device.tap(579, 305); // its close mark, top right
		assertFalse(shown().contains("客服联系电话"));

		device.tap(SOUND_X, SMALL_Y);
		// Both the flag and the actual playback are checked, so a toggle that flips only the flag
		// fails.
		assertFalse(MyMusic.isOpen);
		assertFalse(MyMusic.getMusic().music.isPlaying());
		device.tap(SOUND_X, SMALL_Y);
		assertTrue(MyMusic.isOpen);
		assertTrue(MyMusic.getMusic().music.isPlaying());

		assertFalse(device.activity().isFinishing());
		device.tap(EXIT_X, SMALL_Y);
		assertTrue(device.activity().isFinishing());
	}
}
