/*
 * Plays three long-jump attempts in one match. A take-off just before the line scores above zero,
 * no take-off scores exactly zero, and a third take-off scores again.
 */
package com.fenmeno.cdzy.match;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fenmeno.cdzy.game_longjump.PlayerManage_longjump;
import com.fenmeno.cdzy.game_longjump.Player_longjump;
import com.fenmeno.cdzy.sportdata.DaySport;

import org.junit.Test;

public class LongJumpTest extends FieldMatchTest {

	@Test
	public void bothPadsHeldAtTheTakeOffJumpAndNoTakeOffIsAFoulOverThreeAttempts() {
		startMatch(85, "Game_longjump_screen"); // 3/26, 跳远 (sport 3)
		takeOff();
		assertTrue(next(0) > 0);
		again("Game_longjump_screen");
		assertEquals(1, DaySport.Day_ThisTeamCount);
		assertEquals(0f, next(1), 0f);
		again("Game_longjump_screen");
		takeOff();
		assertTrue(next(2) > 0);
	}

	/** Holds both pads just before the 40 m line (a take-off at 35 m lands short of it and scores nothing). */
	private void takeOff() {
		Player_longjump p = null;
		for (int i = 0; i < 3000 && (p == null || p.getRun_Meters() < 38.8f); i++) {
			frames(1);
			p = PlayerManage_longjump.playerManage.getPlayerFoucs();
		}
		// The focused player must be in STATE_JUMP when the pads go down; otherwise the test fails
		// here rather than at the score.
		assertEquals(Player_longjump.STATE_JUMP, p.STATE_Type);
		device.down(0, 138, 160).down(1, 662, 160);
		// Both pads are held for five frames so that the take-off registers before release.
		frames(5);
		device.up(0).up(1);
	}
}
