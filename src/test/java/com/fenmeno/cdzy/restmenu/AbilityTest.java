/*
 * Sets a positive state, a hired endurance coach and an equipped item, then opens the ability
 * panel and taps through its tabs, checking the text each tab shows.
 */
package com.fenmeno.cdzy.restmenu;

import static org.junit.Assert.assertTrue;

import com.fenmeno.cdzy.sportdata.Bag_Data;
import com.fenmeno.cdzy.sportdata.Buff_Data;
import com.fenmeno.cdzy.sportdata.player_Data;

import org.junit.Test;

public class AbilityTest extends RestPanelTest {

	@Test
	public void theAbilityPanelTellsTheCareersStatePowerCoachesAndEquipment() {
		career();
		Buff_Data.Player_ZT[0] = 1;
		player_Data.buy_JiaoLian[2] = 1;
		Bag_Data.setZB(1, 12);
		open(668, 40, 705, 126); // personal, ability
		device.tap(174, 156);
		assertTrue(shown(), shown().contains("当前状态为<积极>"));
		device.tap(255, 373);
		// The expected total is built from the live getPlayer_POWER() plus 18, so the check does
		// not depend on the career's starting power.
		assertTrue(shown(), shown().contains("当前综合实力为:" + (player_Data.getPlayer_POWER() + 18)));
		device.tap(315, 54);
		assertTrue(shown(), shown().contains("耐力教练:斯科菲尔德,耐力经验++"));
		device.tap(175, 54);
		assertTrue(shown(), shown().contains("没有雇佣教练"));
		device.tap(516, 353);
		assertTrue(shown(), shown().contains("运动护腕:"));
	}
}
