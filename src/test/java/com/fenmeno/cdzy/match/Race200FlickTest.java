/*
 * Runs a 200 m heat with a gun start and alternating feet until the sprint, flicking the slider at
 * each turn. It checks that the runner never trips and that, with no sprint taps, the distance per
 * frame falls over 90 frames.
 */
package com.fenmeno.cdzy.match;

import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.fenmeno.cdzy.game200racing.Player200;
import com.fenmeno.cdzy.game200racing.PlayerManage200;

import org.junit.Test;

public class Race200FlickTest extends MatchTest {

	@Test
	public void aFlickReleasedPastTheEndTurnsTheRunnerAndAnUntappedSprintSlowsDown() {
		careerOnMatchDay(114); // 4/25: 200 m
		startMatch("Game200Racing_screen");
		for (int i = 0; i < 600 && PlayerManage200.State_state != PlayerManage200.State_Run; i++) frames(1);
		device.down(0, 138, 160).down(1, 662, 160).up(1).up(0);
		Player200 p = PlayerManage200.playerManage.getPlayerFoucs();
		for (int i = 0; i < 9000 && p.STATE_Type != Player200.STATE_SPRINT; i++) {
			assertNotEquals("the runner tripped", Player200.STATE_Trip, p.STATE_Type);
			if (p.STATE_Type == Player200.STATE_RUN || p.STATE_Type == Player200.STATE_RUN2)
				device.tap(PlayerManage200.playerManage.KeyLeftOrRight < 0 ? 138 : 662, 160);
			else if (p.STATE_Type == Player200.STATE_TURNROUND) // the last move stops short of the end
				device.press(545, 290).moveTo(400, 290).releaseAt(200, 290);
			else frames(1);
		}
		float early = step(p);
		frames(90);
		float late = step(p);
		assertTrue(late + " vs " + early, late < early);
	}

	/** Metres the runner covers in one frame. */
	private float step(Player200 p) {
		float before = p.getRun_Meters();
		frames(1);
		// abs keeps the step positive whichever way run metres count after the turn.
		return Math.abs(before - p.getRun_Meters());
	}
}
