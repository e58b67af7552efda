/*
 * Runs the 200 m hurdles on two match days. The first run has no input and the day ends without
 * the player advancing. The second run has a gun start, alternating feet, hurdle keys and sprint,
 * and it must finish in fewer frames and reach the podium. race returns the player's finishing
 * frames from the ranking; next waits for the stop state before tapping the ranking key.
 */
package com.fenmeno.cdzy.match;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.fenmeno.cdzy.game200racing_jump.Foot_hurdleJump_200jump;
import com.fenmeno.cdzy.game200racing_jump.PlayerManage_200jump;
import com.fenmeno.cdzy.game200racing_jump.Player_200jump;
import com.fenmeno.cdzy.sportdata.DaySport;
import com.fenmeno.cdzy.sportdata.Sport_Data;

import org.junit.Test;

public class HurdlesTest extends MatchTest {

	@Test
	public void aRunWithoutJumpsLosesARunThatJumpsTheHurdlesIsFasterAndAdvances() {
		careerOnMatchDay(70); // 3/11: 200 m hurdles, one heat of four, two go on
		startMatch("Game200Racing_jump_screen");
		int poor = race(false);
		next();
		until("RestMenu_SCREEN");
		// The unplayed match still ends the day, so Run_Day moves from 70 to 71.
		assertEquals(71, Sport_Data.Run_Day);

		matchDay(237); // 8/28: 200 m hurdles, one heat of two
		startMatch("Game200Racing_jump_screen");
		int good = race(true);
		// Both values are frame counts from playerTime, so the lower one is the faster run.
		assertTrue(good + " vs " + poor, good < poor);
		next();
		frames(30);
		assertEquals(DaySport.DaySport_TurnMax, DaySport.DaySport_RunIndex); // advanced: the podium
	}

	private void next() {
		// The wait is capped at 3000 frames, so a state that never stops ends the loop instead of
		// hanging.
		for (int i = 0; i < 3000 && PlayerManage_200jump.State_state != PlayerManage_200jump.State_Stop; i++) frames(1);
		frames(90);
		device.tap(400, 40);
	}

	/** Both feet at the gun, each prompted foot, both hurdle keys a little after they show, the sprint key; or nothing. */
	private int race(boolean good) {
		for (int i = 0; i < 600 && PlayerManage_200jump.State_state != PlayerManage_200jump.State_Run; i++) frames(1);
		if (good) device.down(0, 138, 160).down(1, 662, 160).up(1).up(0);
		int time = -1, shown = 0;
		for (int i = 0; i < 9000 && (time = playerTime()) < 0; i++) {
			int state = PlayerManage_200jump.playerManage.getPlayerFoucs().STATE_Type;
			// shown counts consecutive frames with the hurdle keys open and drops to 0 when they
			// close. The keys are therefore pressed once, 15 frames after they appear, and foot
			// taps happen only while no hurdle keys are shown.
			shown = hurdleKeys() ? shown + 1 : 0;
			if (!good) frames(1);
			else if (shown == 15) device.down(0, 138, 160).down(1, 662, 160).up(1).up(0);
			else if (shown == 0 && state == Player_200jump.STATE_RUN)
				device.tap(PlayerManage_200jump.playerManage.KeyLeftOrRight < 0 ? 138 : 662, 160);
			else if (state == Player_200jump.STATE_SPRINT) device.tap(660, 160);
			else frames(1);
		}
		return time;
	}

	private static boolean hurdleKeys() {
		for (Actor a : PlayerManage_200jump.playerManage.getChildren())
			if (a instanceof Foot_hurdleJump_200jump) return ((Foot_hurdleJump_200jump) a).isOpen;
		return false;
	}
}
