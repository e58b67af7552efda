package com.fenmeno.cdzy.match;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.fenmeno.cdzy.game100racing.Player;
import com.fenmeno.cdzy.game100racing.PlayerManage;
import com.fenmeno.cdzy.sportdata.DaySport;
import com.fenmeno.cdzy.sportdata.Sport_Data;
import com.fenmeno.cdzy.sportdata.player_Data;

import org.junit.Test;

public class Race100Test extends MatchTest {

	@Test
	public void aPoorRunIsEliminatedWithTheRestSimulatedAndAGoodRunIsFasterAndReachesThePodium() {
		careerOnMatchDay(329); // 11/30: 100 m, heats of two, then a final of four
		startMatch("Game100Racing_screen");
		int poor = race(false);
		next(); // the ranking's next key
		until("RestMenu_SCREEN");
		// The player is out, yet the last round still gets a simulated winner.
		assertTrue(DaySport.Day_PZB[DaySport.Day_PZB.length - 1][0][1] > 0); // a simulated winner
		assertEquals(330, Sport_Data.Run_Day);
		assertNotNull(Sport_Data.getMonthSport_PZB(11, 7)); // December's first match can open
		assertEquals(2, player_Data.Player_TiLi);

		matchDay(58); // 2/29: 100 m, one heat of two, one goes on
		startMatch("Game100Racing_screen");
		int good = race(true);
		assertTrue(good + " vs " + poor, good < poor);
		next();
		frames(30);
		// The player advanced, so the race screen stays for the podium instead of going back to
		// the rest menu.
		assertEquals("Game100Racing_screen", screen());
		assertEquals(DaySport.DaySport_TurnMax, DaySport.DaySport_RunIndex); // advanced: the podium
	}

	/** The ranking's next key, once the ranking shows. */
	private void next() {
		for (int i = 0; i < 3000 && PlayerManage.State_state != PlayerManage.State_Stop; i++) frames(1);
		frames(90);
		device.tap(400, 40);
	}

	/** Plays the heat: both feet held at the gun, each prompted foot, the sprint key; or nothing. */
	private int race(boolean good) {
		for (int i = 0; i < 600 && PlayerManage.State_state != PlayerManage.State_Run; i++) frames(1);
		if (good) device.down(0, 138, 160).down(1, 662, 160).up(1).up(0);
		int time = -1;
		// The race is capped at 3000 frames; a finish time stops the loop early.
		for (int i = 0; i < 3000 && (time = playerTime()) < 0; i++) {
			int state = PlayerManage.playerManage.getPlayerFoucs().STATE_Type;
			if (good && state == Player.STATE_RUN)
				device.tap(PlayerManage.playerManage.KeyLeftOrRight < 0 ? 138 : 662, 160);
			else if (good && state == Player.STATE_SPRINT) device.tap(660, 160);
			else frames(1);
		}
		return time;
	}
}
