/*
 * Signs an endurance coach, then checks that a second signing with too little money is refused and
 * changes nothing, then runs the month's turn and dismisses the coach.
 */
package com.fenmeno.cdzy.restmenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fenmeno.cdzy.sportdata.Bag_Data;
import com.fenmeno.cdzy.sportdata.player_Data;

import org.junit.Test;

public class CoachTest extends RestPanelTest {

	@Test
	public void aSignedCoachIsPaidForWaitsForTheMonthAndCanBeDismissedButNotBoughtWithoutMoney() {
		career();
		open(668, 40, 625, 126); // personal, hire
		device.tap(377, 379); // endurance
		device.tap(392, 107); // sign the grade-1 coach
		yes();
		assertTrue(shown(), shown().contains("签约成功"));
		// The career starts with 30000, so 27000 means the signing took 3000.
		assertEquals(27000, Bag_Data.getMoney());
		assertEquals(1, player_Data.ready_JiaoLian[2]);
		// Signing only marks the coach in ready_JiaoLian; buy_JiaoLian stays -1 until
		// setJiaoLian_readyToFianl moves the coach at the month's turn.
		assertEquals(-1, player_Data.buy_JiaoLian[2]);

		Bag_Data.setNewMoney(500);
		device.tap(262, 107); // the grade-0 one instead
		yes();
		assertTrue(shown(), shown().contains("金钱不足"));
		assertEquals(500, Bag_Data.getMoney());
		assertEquals(1, player_Data.ready_JiaoLian[2]);

		player_Data.setJiaoLian_readyToFianl(); // the month's turn
		assertEquals(1, player_Data.buy_JiaoLian[2]);
		device.tap(377, 379);
		device.tap(444, 340); // dismiss him
		yes();
		assertTrue(shown(), shown().contains("解约教练"));
		assertEquals(-1, player_Data.buy_JiaoLian[2]);
	}
}
