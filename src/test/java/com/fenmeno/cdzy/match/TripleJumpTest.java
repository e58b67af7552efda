/*
 * Runs the triple jump until the focused player passes 38.5 m, presses both pads together for five
 * frames, and checks that the jump scores above zero; a rerun with no press must score exactly 0.
 */
package com.fenmeno.cdzy.match;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fenmeno.cdzy.game_triplejump.PlayerManage_triplejump;
import com.fenmeno.cdzy.game_triplejump.Player_triplejump;

import org.junit.Test;

public class TripleJumpTest extends FieldMatchTest {

	@Test
	public void bothPadsHeldBefore40mHopThreeTimesAndNoPressIsAFoul() {
		startMatch(324, "Game_triplejump_screen"); // 11/25, 三级跳远 (sport 4)
		Player_triplejump p = at(38.5f);
		assertEquals(Player_triplejump.STATE_JUMP, p.STATE_Type);
		device.down(0, 138, 160).down(1, 662, 160);
		frames(5);
		device.up(0).up(1);
		assertTrue(next(0) > 0);
		again("Game_triplejump_screen");
		assertEquals(0f, next(1), 0f);
	}

	private Player_triplejump at(float meters) {
		Player_triplejump p = null;
		// Advances one frame at a time, at most 3000, and re-reads the focused player each frame
		// because it can be null before the run starts; if the cap is hit, the result may be null
		// or short of the distance.
		for (int i = 0; i < 3000 && (p == null || p.getRun_Meters() < meters); i++) {
			frames(1);
			p = PlayerManage_triplejump.playerManage.getPlayerFoucs();
		}
		return p;
	}
}
