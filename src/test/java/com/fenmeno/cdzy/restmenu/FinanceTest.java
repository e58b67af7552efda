/*
 * Checks the budget panel's month-end total against a formula built from fans, a sponsor and a
 * coach, then ends that sponsor through the sponsors panel. A separate test checks that a
 * two-month contract starting in month 10 ends in month 12 of the same year.
 */
package com.fenmeno.cdzy.restmenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fenmeno.cdzy.sportdata.Bag_Data;
import com.fenmeno.cdzy.sportdata.ZanZhuSHang_Data;
import com.fenmeno.cdzy.sportdata.player_Data;

import org.junit.Test;

public class FinanceTest extends RestPanelTest {

	@Test
	public void theBudgetCountsSponsorsFansCoachesAndASponsorCanBeLetGo() {
		career();
		player_Data.Fans = 1000;
		ZanZhuSHang_Data.addZZS(1, 2014, 3, 1); // 450 a month
		player_Data.ready_JiaoLian[0] = 2; // 2000 a month
		open(401, 40, 358, 126); // finance, budget
		int living = (100 + player_Data.getPlayer_POWER()) * 115 / 100;
		int office = (100 + player_Data.getPlayer_POWER()) * 105 / 100;
		int income = 450 + 500;
		// The 30000 start plus 450 and 500 of income, less living and office costs scaled from
		// total power by 115% and 105%, less the coach's 2000 and 47% of income; with power 100,
		// living is 230 and office is 210.
		assertEquals(30000 + income - living - office - 2000 - income * 47 / 100,
				RestMenu_SCREEN.restmenu_screen.rm_CW_ys.getAll_EndMoney());

		device.tap(736, 456); // back
		frames(90);
		open(401, 40, 438, 126); // finance, sponsors
		device.tap(164, 360); // the first slot
		device.tap(596, 55); // end it
		yes();
		assertTrue(shown(), shown().contains("成功终止赞助商协议"));
		// An ended slot reads -1 in its first column.
		assertEquals(-1, ZanZhuSHang_Data.ZZS_HasIcon[0][0]);
	}

	@Test
	public void aContractEndingInDecemberEndsThen() {
		ZanZhuSHang_Data.initZZS_Data();
		ZanZhuSHang_Data.addZZS(1, 2014, 10, 5); // two months from October
		// Columns 4 and 5 of the slot hold the end year and the end month.
		assertEquals(2014, ZanZhuSHang_Data.ZZS_HasIcon[0][4]);
		assertEquals(12, ZanZhuSHang_Data.ZZS_HasIcon[0][5]);
	}
}
