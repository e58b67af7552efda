/*
 * Checks Continue with and without a save. With none, the menu says so. After a career is created,
 * altered and saved by going back to the menu, memory is reset as a new process would find it, and
 * Continue answered with Yes restores each altered value.
 */
package com.fenmeno.cdzy.mainmenu;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import RMS.MyRms;

import com.fenmeno.cdzy.createplayer.CreatePlayer_Screen;
import com.fenmeno.cdzy.npcdata.NpcData;
import com.fenmeno.cdzy.restmenu.RestMenu_SCREEN;
import com.fenmeno.cdzy.sportdata.Bag_Data;
import com.fenmeno.cdzy.sportdata.Sport_Data;
import com.fenmeno.cdzy.sportdata.player_Data;

import org.junit.Test;

public class ContinueTest extends MenuTest {

	@Test
	public void withoutASaveContinueSaysSoAfterARestartItOpensTheSavedCareer() {
		menu();
		device.tap(CONTINUE_X, BIG_Y);
		assertTrue(shown().contains("没有存档"));
		device.tap(START_X, BIG_Y);
		until("CreatePlayer_Screen");
		// These picks are the source of the look {1, 1, 1, 0, 2} asserted after the reload.
		device.tap(298, 302).tap(236, 220).tap(694, 280).tap(276, 127); // woman, yellow, head 1, flag 2
		device.tap(730, 35);
		until("RestMenu_SCREEN");
		// These values differ from a new career's, so reading them back after the reload proves
		// they came from the save.
		Bag_Data.setNewMoney(45678);
		Bag_Data.AddBAG(42);
		player_Data.Player_Lv[0][2] = 5;
		Sport_Data.Run_Day = 75;
		RestMenu_SCREEN.restmenu_screen.BackMenu(); // saves
		until("MainMenu_Screen");

		// The program ends and starts again: the saved preferences stay, the career in memory is
		// what a new process starts with, and a fresh launch reads the save at its main menu.
		Bag_Data.initBagData();
		player_Data.initPlayerData();
		Sport_Data.initSportData();
		Sport_Data.vec_pzb.clear();
		NpcData.npcExternal[0] = new int[5];
		CreatePlayer_Screen.SEX_ID = CreatePlayer_Screen.SKIN_ID = CreatePlayer_Screen.HEAD_ID = CreatePlayer_Screen.COUNTRY_ID = 0;
		// These statics belong to what a new process starts with as well, so they are reset before
		// launching again.
		MyRms.is_Save = false;
		MainMenu_Control.step = MainMenu_Control.STEP_0;
		menu();
		device.tap(CONTINUE_X, BIG_Y);
		frames(70);
		assertTrue(shown().contains("是否继续游戏?"));
		device.tap(YES_X, ANSWER_Y);
		until("RestMenu_SCREEN");
		assertEquals(45678, Bag_Data.getMoney());
		assertEquals(42, Bag_Data.getBagID(0, 0));
		assertEquals(5, player_Data.Player_Lv[0][2]);
		assertEquals(75, Sport_Data.Run_Day);
		assertArrayEquals(new int[] {1, 1, 1, 0, 2}, NpcData.npcExternal[0]);
		// The month's lineups must come back from the save, since the clear above emptied them.
		assertTrue(Sport_Data.vec_pzb.size() > 0);
	}
}
