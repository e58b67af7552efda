/*
 * Raises all six ability levels of player 0 to 20, opens the achievement panel's titles tab and
 * tries two titles. The three-years title is refused and MyChengJiuName stays 0; the top-abilities
 * title is taken and MyChengJiuName becomes 24.
 */
package com.fenmeno.cdzy.restmenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fenmeno.cdzy.sportdata.ChengJiu_Data;
import com.fenmeno.cdzy.sportdata.player_Data;

import org.junit.Test;

public class AchievementTest extends RestMenuHubCase {

	@Test
	public void anUnlockedTitleIsTakenALockedOneRefusedAndAllAbilitiesAtTheTopUnlockTheirTitle() {
		career();
		for (int t = 0; t < 6; t++) {
			player_Data.Player_Lv[0][t] = 20;
		}
		RestMenu_SCREEN rm = RestMenu_SCREEN.restmenu_screen;
		tap(rm.rm_XLS, "im_CJ");
		frames(90);
		assertTrue(rm.rm_CJ.getStage() != null);
		device.tap(96 + 40, 342 - 51 + 25); // the titles tab
		// Cells step 85 across and 57 down from (192, 333), and 40 and 25 are added to reach a
		// cell's middle; column 3, row 4 gives (487, 130).
		device.tap(192 + 85 * 3 + 40, 333 - 57 * 4 + 25); // title 23: three years played
		tap(rm.rm_CJ, "im_ChengHao");
		frames(5);
		assertTrue(shows("称号未获得!"));
		assertEquals(0, ChengJiu_Data.MyChengJiuName);
		device.tap(192 + 85 * 4 + 40, 333 - 57 * 4 + 25); // title 24: every ability at the top
		tap(rm.rm_CJ, "im_ChengHao");
		frames(5);
		assertTrue(shows("名称已变更"));
		assertEquals(24, ChengJiu_Data.MyChengJiuName);
	}
}
