/*
 * Writes a career's money, bag, levels, exp, a sponsor, the day and one month's schedules to the
 * save, overwrites each in memory, then reads the save back and checks that every value returns
 * with the schedule count unchanged.
 */
package com.fenmeno.cdzy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import RMS.MyRms;

import com.fenmeno.cdzy.sportdata.Bag_Data;
import com.fenmeno.cdzy.sportdata.Sport_Data;
import com.fenmeno.cdzy.sportdata.ZanZhuSHang_Data;
import com.fenmeno.cdzy.sportdata.player_Data;

import org.junit.Test;

public class SaveTest extends GameTest {

	@Test
	public void aSavedCareerReadsBackTheSameAndTheSchedulesAreNotDoubled() {
		launch();
		Bag_Data.setNewMoney(12345);
		Bag_Data.AddBAG(42);
		player_Data.Player_Lv[0][4] = 7;
		player_Data.Player_Exp[0][4] = 321;
		ZanZhuSHang_Data.addZZS(3, 2014, 4, 5);
		Sport_Data.Run_Day = 100;
		Sport_Data.setMonthSport_PZB(3);
		// Count and first entry after month 3's schedules are built; the read must restore them
		// without appending another copy.
		int schedules = Sport_Data.vec_pzb.size();
		short first = Sport_Data.vec_pzb.elementAt(0).pzbData[0][0][0];
		MyRms.rms.save();

		Bag_Data.setNewMoney(1);
		Bag_Data.RemoveBag(0, 0);
		player_Data.initPlayerData();
		ZanZhuSHang_Data.initZZS_Data();
		Sport_Data.Run_Day = 57;
		// Corrupting the first entry in place checks that read restores the saved value.
		Sport_Data.vec_pzb.elementAt(0).pzbData[0][0][0] = -5;
		MyRms.rms.read();

		assertTrue(MyRms.is_Save);
		assertEquals(12345, Bag_Data.getMoney());
		assertEquals(42, Bag_Data.getBagID(0, 0));
		assertEquals(7, player_Data.Player_Lv[0][4]);
		assertEquals(321, player_Data.Player_Exp[0][4]);
		assertEquals(3, ZanZhuSHang_Data.ZZS_HasIcon[0][0]);
		assertEquals(100, Sport_Data.Run_Day);
		assertEquals(schedules, Sport_Data.vec_pzb.size());
		assertEquals(first, Sport_Data.vec_pzb.elementAt(0).pzbData[0][0][0]);
	}
}
