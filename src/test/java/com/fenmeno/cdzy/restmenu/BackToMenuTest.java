/*
 * Checks that leaving the training room asks first, saves on yes, returns to the main menu, and
 * that the saved day can be read back.
 */
package com.fenmeno.cdzy.restmenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import RMS.MyRms;

import com.fenmeno.cdzy.sportdata.Sport_Data;

import org.junit.Test;

public class BackToMenuTest extends RestMenuHubCase {

	@Test
	public void backAsksThenSavesAndReturnsToTheMenu() {
		career();
		Sport_Data.Run_Day = 70;
		tap(RestMenu_SCREEN.restmenu_screen.rm_XLS, "im_back");
		frames(70);
		assertTrue(shows("是否返回主菜单"));
		yes();
		assertTrue(shows("游戏已保存"));
		until("MainMenu_Screen");
		// Run_Day is overwritten before read(), so a value of 70 afterwards can only come from the
		// save.
		Sport_Data.Run_Day = 1;
		MyRms.rms.read();
		assertEquals(70, Sport_Data.Run_Day);
	}
}
