package com.fenmeno.cdzy.mainmenu;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import RMS.NewRms;

import com.fenmeno.cdzy.npcdata.NpcData;
import com.fenmeno.cdzy.restmenu.RestMenu_SCREEN;
import com.fenmeno.cdzy.sportdata.Bag_Data;
import com.fenmeno.cdzy.sportdata.Shop_Data;
import com.fenmeno.cdzy.sportdata.Sport_Data;

import org.junit.Test;

public class NewGameTest extends MenuTest {

	@Test
	public void theChosenLookIsSavedAndASecondNewGameAsksThenStartsAfresh() {
		menu();
		device.tap(START_X, BIG_Y); // no save yet: no prompt
		until("CreatePlayer_Screen");
		device.tap(298, 302); // woman
		device.tap(326, 220); // black skin
		// Heads cycle through 0..2 both ways: three taps right from 0 wrap to 0, and one left
		// gives 2.
		device.tap(694, 280).tap(694, 280).tap(694, 280); // head 1, 2, wraps to 0
		device.tap(414, 280); // wraps back to 2
		device.tap(422, 113); // second page of flags
		device.tap(208, 59); // its sixth flag: 13
		device.tap(730, 35); // start
		until("RestMenu_SCREEN");
		// The order is sex, skin, head, 0, flag. Flag 13 is also what 国家 saved.
		assertArrayEquals(new int[] {1, 2, 2, 0, 13}, NpcData.npcExternal[0]);
		// The shop's suits follow the sex chosen.
		assertEquals(7, Shop_Data.ShopICON[0][0]); // women's suits
		assertEquals(30000, Bag_Data.getMoney());
		assertEquals(1, NewRms.getInt("性别", -1));
		assertEquals(13, NewRms.getInt("国家", -1));
		assertEquals(30000, NewRms.getInt("金钱", -1));

		// The first career moves on: a suit bought, a later month's lineups; then back to the menu.
		Shop_Data.setShopHasNum(0, 0);
		// These changes carry over from the first career and must be undone by a new game.
		Sport_Data.Run_Day = 100;
		Sport_Data.setMonthSport_PZB(3);
		RestMenu_SCREEN.restmenu_screen.BackMenu();
		until("MainMenu_Screen");
		device.tap(START_X, BIG_Y);
		frames(70);
		assertTrue(shown().contains("是否开始新游戏?之前的存档将清除!"));
		device.tap(NO_X, ANSWER_Y);
		assertFalse(shown().contains("是否开始新游戏"));
		// Answering No leaves the save in place.
		assertTrue(NewRms.getBoolean("存档", false));
		device.tap(START_X, BIG_Y);
		frames(70);
		device.tap(YES_X, ANSWER_Y);
		// Yes clears the save flag at once, before the create screen opens.
		assertFalse(NewRms.getBoolean("存档", false));
		until("CreatePlayer_Screen");
		device.tap(208, 59); // the flags open on the first page again: its sixth flag, 5
		device.tap(730, 35);
		until("RestMenu_SCREEN");
		assertArrayEquals(new int[] {0, 0, 0, 0, 5}, NpcData.npcExternal[0]);
		assertEquals(1, Shop_Data.ShopICON[0][0]);
		assertEquals(1, Shop_Data.shop_HasNum[0][0]);
		// A new career starts on day 57, the day before the 2/29 match: 58 / 30 = 1 and 58 % 30 =
		// 28.
		assertEquals(57, Sport_Data.Run_Day);
		assertNotNull(Sport_Data.getMonthSport_PZB(1, 28)); // the tutorial's match on 2/29
	}
}
