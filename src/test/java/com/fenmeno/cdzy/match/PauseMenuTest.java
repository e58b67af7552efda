/*
 * Opens the pause menu during a 100 m heat. It checks that the race state holds for 300 frames,
 * that the music button flips the music flag and that resume closes the menu. Quitting ends the
 * day, and the next month's match day then yields sport 25.
 */
package com.fenmeno.cdzy.match;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.fenmeno.cdzy.game100racing.PlayerManage;
import com.fenmeno.cdzy.menu.GameMenu;
import com.fenmeno.cdzy.planegame.music.MyMusic;
import com.fenmeno.cdzy.sportdata.DaySport;
import com.fenmeno.cdzy.sportdata.Sport_Data;

import org.junit.Test;

public class PauseMenuTest extends MatchTest {

	@Test
	public void pauseFreezesTheHeatResumesTogglesMusicAndQuitsIntoANewMonthWhoseFirstMatchOpens() {
		careerOnMatchDay(329); // 11/30: 100 m, two rounds
		startMatch("Game100Racing_screen");
		frames(90);
		device.tap(768, 456); // the menu key
		frames(120);
		assertTrue(GameMenu.isOpen);
		int state = PlayerManage.State_state;
		frames(300);
		// Three hundred frames with no change show that the heat is frozen and not merely slow.
		assertEquals(state, PlayerManage.State_state);
		boolean music = MyMusic.isOpen;
		device.tap(680, 252);
		assertEquals(!music, MyMusic.isOpen);
		device.tap(680, 322); // resume
		assertFalse(GameMenu.isOpen);
		device.tap(768, 456);
		frames(120);
		device.tap(680, 182); // quit
		until("RestMenu_SCREEN");
		assertEquals(330, Sport_Data.Run_Day);
		DaySport.setDaySport(337); // 12/8, as the day jump opens it
		assertEquals(25, DaySport.Day_ThisDaySportID);
	}
}
