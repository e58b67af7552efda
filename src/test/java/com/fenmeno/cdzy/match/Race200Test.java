package com.fenmeno.cdzy.match;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fenmeno.cdzy.game200racing.Player200;
import com.fenmeno.cdzy.game200racing.PlayerManage200;
import com.fenmeno.cdzy.sportdata.DaySport;
import com.fenmeno.cdzy.sportdata.Sport_Data;

import org.junit.Test;

public class Race200Test extends MatchTest {

	@Test
	public void aSlideBeforeTheTurnWindowDoesNotTurnTheRunnerTripsAndLosesAGoodRunTurnsAndAdvances() {
		careerOnMatchDay(67); // 3/8: 200 m, one heat of two
		startMatch("Game200Racing_screen");
		int poor = race(false);
		next();
		until("RestMenu_SCREEN");
		// The lost heat ends the day: 67 becomes 68.
		assertEquals(68, Sport_Data.Run_Day);

		matchDay(114); // 4/25: 200 m, one heat of four, two go on
		startMatch("Game200Racing_screen");
		int good = race(true);
		assertTrue(good + " vs " + poor, good < poor);
		next();
		frames(30);
		assertEquals(DaySport.DaySport_TurnMax, DaySport.DaySport_RunIndex); // advanced: the podium
	}

	private void next() {
		for (int i = 0; i < 3000 && PlayerManage200.State_state != PlayerManage200.State_Stop; i++) frames(1);
		frames(90);
		device.tap(400, 40);
	}

	/** Both feet at the gun, each prompted foot, the turn slider in its window, the sprint key; or a slide too early. */
	private int race(boolean good) {
		for (int i = 0; i < 600 && PlayerManage200.State_state != PlayerManage200.State_Run; i++) frames(1);
		if (good) device.down(0, 138, 160).down(1, 662, 160).up(1).up(0);
		else device.drag(545, 290, 200, 290, 8); // the hidden slider, long before the turn: no turn
		boolean tripped = false;
		int time = -1;
		for (int i = 0; i < 9000 && (time = playerTime()) < 0; i++) {
			int state = PlayerManage200.playerManage.getPlayerFoucs().STATE_Type;
			// A trip at any point in the run counts.
			tripped |= state == Player200.STATE_Trip;
			if (!good) frames(1);
			else if (state == Player200.STATE_RUN || state == Player200.STATE_RUN2)
				device.tap(PlayerManage200.playerManage.KeyLeftOrRight < 0 ? 138 : 662, 160);
			else if (state == Player200.STATE_TURNROUND) device.drag(545, 290, 200, 290, 8);
			else if (state == Player200.STATE_SPRINT) device.tap(660, 160);
			else frames(1);
		}
		// The runner must trip on the early slide and only then.
		assertEquals(!good, tripped);
		return time;
	}
}
